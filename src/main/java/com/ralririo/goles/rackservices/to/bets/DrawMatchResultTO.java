/*
 * Carries a result object (it extends ResultBaseTO) holding a betting window of three dates and
 * two lists of bets: MatchBetTO entries, and FixtureBetTO entries that each nest their own
 * DrawMatchTO matches. Callers fill it through the setters, and the accessors store and hand back
 * the same date and list references they were given, with no copying. Value equality and hashing
 * cover exactly the five fields declared here and nothing from the parent class.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

import java.util.Date;
import java.util.List;

public class DrawMatchResultTO extends ResultBaseTO {

	private static final long serialVersionUID = -8710191402689281448L;
	private Date betFixtureStartDate;	
	private Date betFixtureEndDate;
	private Date betFixtureNextFirstDate;
	private List<MatchBetTO> matchBetList;
	/**
	 * Unlike the other fields this list is public, so code can replace it without the setter;
	 * either way the getter returns whatever reference is currently held.
	 */
	public List<FixtureBetTO> fixtureBetList;
	
	
	public List<MatchBetTO> getMatchBetList() {
		return matchBetList;
	}
	public void setMatchBetList(List<MatchBetTO> matchBetList) {
		this.matchBetList = matchBetList;
	}
	public List<FixtureBetTO> getFixtureBetList() {
		return fixtureBetList;
	}
	public void setFixtureBetList(List<FixtureBetTO> fixtureBetList) {
		this.fixtureBetList = fixtureBetList;
	}
	public Date getBetFixtureNextFirstDate() {
		return betFixtureNextFirstDate;
	}
	public void setBetFixtureNextFirstDate(Date betFixtureNextFirstDate) {
		this.betFixtureNextFirstDate = betFixtureNextFirstDate;
	}
	public Date getBetFixtureStartDate() {
		return betFixtureStartDate;
	}
	public void setBetFixtureStartDate(Date betFixtureStartDate) {
		this.betFixtureStartDate = betFixtureStartDate;
	}
	public Date getBetFixtureEndDate() {
		return betFixtureEndDate;
	}
	public void setBetFixtureEndDate(Date betFixtureEndDate) {
		this.betFixtureEndDate = betFixtureEndDate;
	}
	/**
	 * Starts at 1 and folds each field as result = 31 * result + fieldHash, using 0 for null; with
	 * all five fields null this gives 31^5 = 28629151. Lists hash element by element in order, so
	 * adding to a returned list after the object sits in a hash set changes its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((betFixtureEndDate == null) ? 0 : betFixtureEndDate.hashCode());
		result = prime * result + ((betFixtureNextFirstDate == null) ? 0 : betFixtureNextFirstDate.hashCode());
		result = prime * result + ((betFixtureStartDate == null) ? 0 : betFixtureStartDate.hashCode());
		result = prime * result + ((fixtureBetList == null) ? 0 : fixtureBetList.hashCode());
		result = prime * result + ((matchBetList == null) ? 0 : matchBetList.hashCode());
		return result;
	}
	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a
	 * DrawMatchResultTO. A null field matches only null, dates compare by their millisecond time,
	 * and lists compare by size and by element equality in order.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DrawMatchResultTO other = (DrawMatchResultTO) obj;
		if (betFixtureEndDate == null) {
			if (other.betFixtureEndDate != null)
				return false;
		} else if (!betFixtureEndDate.equals(other.betFixtureEndDate))
			return false;
		if (betFixtureNextFirstDate == null) {
			if (other.betFixtureNextFirstDate != null)
				return false;
		} else if (!betFixtureNextFirstDate.equals(other.betFixtureNextFirstDate))
			return false;
		if (betFixtureStartDate == null) {
			if (other.betFixtureStartDate != null)
				return false;
		} else if (!betFixtureStartDate.equals(other.betFixtureStartDate))
			return false;
		if (fixtureBetList == null) {
			if (other.fixtureBetList != null)
				return false;
		} else if (!fixtureBetList.equals(other.fixtureBetList))
			return false;
		if (matchBetList == null) {
			if (other.matchBetList != null)
				return false;
		} else if (!matchBetList.equals(other.matchBetList))
			return false;
		return true;
	}
	
	
	
}
