/*
 * Holds one fixture's result data: its id, start and end dates, fixture and tournament names,
 * tournament id, league ids and a list of BetMatchResultTO entries. Unlike the bet objects, its
 * equals and hashCode start from the parent's results, so inherited state joins the comparison.
 * The tournament id and the league ids are left out of both methods and appear only in toString.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

import java.util.Date;
import java.util.List;

public class FixtureResultTO extends BaseTO{
	
	private static final long serialVersionUID = 7729942543107110812L;
	
	// Fixture Result information
	private Long idFixture;
	  
	private Date fixtureStartDate;
	private Date fixtureEndDate;
	private String fixtureName;
	private String tournamentName;
	/**
	 * Not part of equals or hashCode, so two results that differ only here compare equal and hash
	 * alike.
	 */
	private Long idTournament;
	/**
	 * Like idTournament, excluded from equality and hashing, though toString prints it.
	 */
	private List<Long> idLeagues;
	  
	/**
	 * Compared in order by List.equals, which relies on the BetMatchResultTO element equality.
	 */
	private List<BetMatchResultTO> matchesList;

	public Long getIdFixture() {
		return idFixture;
	}

	public void setIdFixture(Long idFixture) {
		this.idFixture = idFixture;
	}

	public Date getFixtureStartDate() {
		return fixtureStartDate;
	}

	public void setFixtureStartDate(Date fixtureStartDate) {
		this.fixtureStartDate = fixtureStartDate;
	}

	public Date getFixtureEndDate() {
		return fixtureEndDate;
	}

	public void setFixtureEndDate(Date fixtureEndDate) {
		this.fixtureEndDate = fixtureEndDate;
	}

	public String getFixtureName() {
		return fixtureName;
	}

	public void setFixtureName(String fixtureName) {
		this.fixtureName = fixtureName;
	}

	public String getTournamentName() {
		return tournamentName;
	}

	public void setTournamentName(String tournamentName) {
		this.tournamentName = tournamentName;
	}

	public List<BetMatchResultTO> getMatchesList() {
		return matchesList;
	}

	public void setMatchesList(List<BetMatchResultTO> matchesList) {
		this.matchesList = matchesList;
	}

	public Long getIdTournament() {
		return idTournament;
	}

	public void setIdTournament(Long idTournament) {
		this.idTournament = idTournament;
	}

	public List<Long> getIdLeagues() {
		return idLeagues;
	}

	public void setIdLeagues(List<Long> idLeagues) {
		this.idLeagues = idLeagues;
	}

	/**
	 * Seeds the result with super.hashCode() instead of 1, so the parent's state changes the
	 * value. It then folds the six own fields with multiplier 31, using 0 for null.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((fixtureEndDate == null) ? 0 : fixtureEndDate.hashCode());
		result = prime * result + ((fixtureName == null) ? 0 : fixtureName.hashCode());
		result = prime * result + ((fixtureStartDate == null) ? 0 : fixtureStartDate.hashCode());
		result = prime * result + ((idFixture == null) ? 0 : idFixture.hashCode());
		result = prime * result + ((matchesList == null) ? 0 : matchesList.hashCode());
		result = prime * result + ((tournamentName == null) ? 0 : tournamentName.hashCode());
		return result;
	}

	/**
	 * The parent's equals is consulted first, and any false from it ends the check before the
	 * class test. The exact-class test then guards the cast on the next step.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		FixtureResultTO other = (FixtureResultTO) obj;
		if (fixtureEndDate == null) {
			if (other.fixtureEndDate != null)
				return false;
		} else if (!fixtureEndDate.equals(other.fixtureEndDate))
			return false;
		if (fixtureName == null) {
			if (other.fixtureName != null)
				return false;
		} else if (!fixtureName.equals(other.fixtureName))
			return false;
		if (fixtureStartDate == null) {
			if (other.fixtureStartDate != null)
				return false;
		} else if (!fixtureStartDate.equals(other.fixtureStartDate))
			return false;
		if (idFixture == null) {
			if (other.idFixture != null)
				return false;
		} else if (!idFixture.equals(other.idFixture))
			return false;
		if (matchesList == null) {
			if (other.matchesList != null)
				return false;
		} else if (!matchesList.equals(other.matchesList))
			return false;
		if (tournamentName == null) {
			if (other.tournamentName != null)
				return false;
		} else if (!tournamentName.equals(other.tournamentName))
			return false;
		return true;
	}

	/**
	 * Prints every own field, including the two that equality ignores; dates and lists appear
	 * through their own toString.
	 */
	@Override
	public String toString() {
		return "FixtureResultTO [idFixture=" + idFixture + ", fixtureStartDate=" + fixtureStartDate
				+ ", fixtureEndDate=" + fixtureEndDate + ", fixtureName=" + fixtureName + ", tournamentName="
				+ tournamentName + ", idTournament=" + idTournament + ", idLeagues=" + idLeagues + ", matchesList="
				+ matchesList + "]";
	}
	
	
}
