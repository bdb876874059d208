/*
 * Holds the result of a friend lookup: a list of friend entries, the entry for the requesting
 * player and a start and end date for a bet fixture. Callers fill it through the setters and read
 * it through the getters; no method here checks or derives any value. Equality and hashing use the
 * four fields declared here, so two results with the same dates, the same friend entries in the
 * same order and an equal self entry compare equal.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class friend info result TO.
 */
@Deprecated
public class FriendInfoResultTO extends ResultBaseTO {

	/** Serial Version UID. */
	private static final long serialVersionUID = -4776921784705964899L;

	/** The Friend List. */
	public List<FriendInfoTO> friendsList = new ArrayList<FriendInfoTO>();
	private Date betFixtureStartDate;
	
	private Date betFixtureEndDate;
	
	private FriendInfoTO myself;
	
	/**
	 * Returns the stored list itself, so changes a caller makes to it also change this object's
	 * hash and equality.
	 */
	public List<FriendInfoTO> getFriendsList() {
		 return friendsList;	
	}
	
	public void setFriendsList(List<FriendInfoTO> friendsList) {
		this.friendsList = friendsList;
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

	public FriendInfoTO getMyself() {
		return myself;
	}

	public void setMyself(FriendInfoTO myself) {
		this.myself = myself;
	}

	/**
	 * Folds the four fields in a fixed order with the factor 31, and a null field counts as 0. For
	 * a new, empty instance: end date null gives 31, start date null gives 961, the empty list
	 * (hash 1) gives 29792, and a null self entry gives 923552.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((betFixtureEndDate == null) ? 0 : betFixtureEndDate
						.hashCode());
		result = prime
				* result
				+ ((betFixtureStartDate == null) ? 0 : betFixtureStartDate
						.hashCode());
		result = prime * result
				+ ((friendsList == null) ? 0 : friendsList.hashCode());
		result = prime * result + ((myself == null) ? 0 : myself.hashCode());
		return result;
	}

	/**
	 * Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
	 * of this class. Only the fields declared here are compared, and super.equals is never called.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FriendInfoResultTO other = (FriendInfoResultTO) obj;
		if (betFixtureEndDate == null) {
			if (other.betFixtureEndDate != null)
				return false;
		} else if (!betFixtureEndDate.equals(other.betFixtureEndDate))
			return false;
		if (betFixtureStartDate == null) {
			if (other.betFixtureStartDate != null)
				return false;
		} else if (!betFixtureStartDate.equals(other.betFixtureStartDate))
			return false;
		if (friendsList == null) {
			if (other.friendsList != null)
				return false;
		} else if (!friendsList.equals(other.friendsList))
			return false;
		if (myself == null) {
			if (other.myself != null)
				return false;
		} else if (!myself.equals(other.myself))
			return false;
		return true;
	}
	

}
