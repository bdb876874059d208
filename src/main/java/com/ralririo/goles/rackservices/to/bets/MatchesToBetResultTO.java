/*
 * Bundles the start and end dates of a fixture with lists of PredictionTO, BetMatchResultTO and
 * FixtureResultTO and one ProviderResultTO, on top of what ResultBaseTO holds. The class is marked
 * deprecated, so the compiler warns wherever it is still used. Equality, hashing and toString
 * cover all six of its own fields. Equality and hashing also fold in the superclass through
 * super.equals and super.hashCode.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.domain.PredictionTO;
import com.ralririo.goles.rackservices.to.ResultBaseTO;

import java.util.Date;
import java.util.List;

@Deprecated
public class MatchesToBetResultTO extends ResultBaseTO{

	private static final long serialVersionUID = -513542889517623793L;

	
	private Date fixtureOfPorraStartDate;
	private Date fixtureOfPorraEndDate;
	private List<PredictionTO> predictionList;
	private List<BetMatchResultTO> predictionMatchList;
	/** List of fixtures */
	private List<FixtureResultTO> fixtureList;
	
	private ProviderResultTO provider;


	
	public List<PredictionTO> getPredictionList() {
		return predictionList;
	}
	public void setPredictionList(List<PredictionTO> predictionList) {
		this.predictionList = predictionList;
	}
	public ProviderResultTO getProvider() {
		return provider;
	}
	public void setProvider(ProviderResultTO provider) {
		this.provider = provider;
	}

	public List<FixtureResultTO> getFixtureList() {
		return fixtureList;
	}
	public void setFixtureList(List<FixtureResultTO> fixtureList) {
		this.fixtureList = fixtureList;
	}
	public Date getFixtureOfPorraStartDate() {
		return fixtureOfPorraStartDate;
	}
	public void setFixtureOfPorraStartDate(Date fixtureOfPorraStartDate) {
		this.fixtureOfPorraStartDate = fixtureOfPorraStartDate;
	}
	public Date getFixtureOfPorraEndDate() {
		return fixtureOfPorraEndDate;
	}
	public void setFixtureOfPorraEndDate(Date fixtureOfPorraEndDate) {
		this.fixtureOfPorraEndDate = fixtureOfPorraEndDate;
	}
	public List<BetMatchResultTO> getPredictionMatchList() {
		return predictionMatchList;
	}
	public void setPredictionMatchList(List<BetMatchResultTO> predictionMatchList) {
		this.predictionMatchList = predictionMatchList;
	}

	/**
	 * Seeds result with super.hashCode() rather than 1. Two instances with equal fields of their
	 * own but different ResultBaseTO hashes therefore get different codes. Each list contributes
	 * its List.hashCode, which depends on element order.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((fixtureList == null) ? 0 : fixtureList.hashCode());
		result = prime * result
				+ ((fixtureOfPorraEndDate == null) ? 0 : fixtureOfPorraEndDate
						.hashCode());
		result = prime
				* result
				+ ((fixtureOfPorraStartDate == null) ? 0
						: fixtureOfPorraStartDate.hashCode());
		result = prime * result
				+ ((predictionList == null) ? 0 : predictionList.hashCode());
		result = prime
				* result
				+ ((predictionMatchList == null) ? 0 : predictionMatchList
						.hashCode());
		result = prime * result + ((provider == null) ? 0 : provider.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// There is no null check of its own here. obj is dereferenced by getClass() in the next
		// step, so a null argument has to be turned away by ResultBaseTO.equals.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		MatchesToBetResultTO other = (MatchesToBetResultTO) obj;
		// Lists compare through List.equals, element by element and in order. The same fixtures or
		// predictions in a different order make the objects unequal.
		if (fixtureList == null) {
			if (other.fixtureList != null)
				return false;
		} else if (!fixtureList.equals(other.fixtureList))
			return false;
		if (fixtureOfPorraEndDate == null) {
			if (other.fixtureOfPorraEndDate != null)
				return false;
		} else if (!fixtureOfPorraEndDate.equals(other.fixtureOfPorraEndDate))
			return false;
		if (fixtureOfPorraStartDate == null) {
			if (other.fixtureOfPorraStartDate != null)
				return false;
		} else if (!fixtureOfPorraStartDate.equals(other.fixtureOfPorraStartDate))
			return false;
		if (predictionList == null) {
			if (other.predictionList != null)
				return false;
		} else if (!predictionList.equals(other.predictionList))
			return false;
		if (predictionMatchList == null) {
			if (other.predictionMatchList != null)
				return false;
		} else if (!predictionMatchList.equals(other.predictionMatchList))
			return false;
		if (provider == null) {
			if (other.provider != null)
				return false;
		} else if (!provider.equals(other.provider))
			return false;
		return true;
	}
	/**
	 * Prints only this class's six fields, each through its own toString, so no superclass state
	 * appears. Long lists produce long strings.
	 */
	@Override
	public String toString() {
		return "MatchesToBetResultTO [fixtureOfPorraStartDate="
				+ fixtureOfPorraStartDate + ", fixtureOfPorraEndDate="
				+ fixtureOfPorraEndDate + ", predictionList=" + predictionList
				+ ", predictionMatchList=" + predictionMatchList
				+ ", fixtureList=" + fixtureList + ", provider=" + provider
				+ "]";
	}

	

}
