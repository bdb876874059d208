/*
 * Extends the contact settings with a list of MatchBetTO bets. Equality and hashing cover that
 * list and three inherited values, read through getters: contact id, post alert and bet alert.
 */
package com.ralririo.goles.rackservices.to.bets;

import java.util.ArrayList;
import java.util.List;

public class PlayerBetsTO extends ContactsSettingsTO{
	private static final long serialVersionUID = 3939855188118606968L;
	
	/**
	 * Starts as an empty ArrayList, so getBetLists returns null only after setBetLists(null). The
	 * list is stored and handed out by reference.
	 */
	private List<MatchBetTO> betLists = new ArrayList<MatchBetTO>();

	public List<MatchBetTO> getBetLists() {
		return betLists;
	}

	public void setBetLists(List<MatchBetTO> betLists) {
		this.betLists = betLists;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((betLists == null) ? 0 : betLists.hashCode());
		// Any other ContactsSettingsTO state is left out, because super.hashCode is not called,
		// and equals follows the same rule.
		result = prime * result + ((getIdContact() == null) ? 0 : getIdContact().hashCode());
		result = prime * result + ((getAlertPost() == null) ? 0 : getAlertPost().hashCode());
		result = prime * result + ((getAlertBet() == null) ? 0 : getAlertBet().hashCode());		
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PlayerBetsTO other = (PlayerBetsTO) obj;
		// List equality runs MatchBetTO.equals on each pair in order. Bets that differ only in
		// their title lists still count as equal.
		if (betLists == null) {
			if (other.betLists != null)
				return false;
		} else if (!betLists.equals(other.betLists))
			return false;	
		if (getIdContact() == null) {
			if (other.getIdContact() != null)
				return false;
		} else if (!getIdContact().equals(other.getIdContact()))
			return false;		
		if (getAlertPost() == null) {
			if (other.getAlertPost() != null)
				return false;
		} else if (!getAlertPost().equals(other.getAlertPost()))
			return false;
		if (getAlertBet() == null) {
			if (other.getAlertBet() != null)
				return false;
		} else if (!getAlertBet().equals(other.getAlertBet()))
			return false;
		return true;
	}
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
