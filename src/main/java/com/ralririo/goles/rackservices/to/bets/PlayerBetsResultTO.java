/*
 * Wraps a list of MatchBetTO and one ContactsSettingsTO as a ResultBaseTO response. It defines no
 * equality, hashing or other logic of its own, so any such behaviour comes from ResultBaseTO.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

import java.util.List;

public class PlayerBetsResultTO extends ResultBaseTO{
	private static final long serialVersionUID = -4776921784705964899L;
	
	private List<MatchBetTO> betLists;	
	private ContactsSettingsTO contactSettings;
	
	public List<MatchBetTO> getBetLists() {
		return betLists;
	}
	public void setBetLists(List<MatchBetTO> betLists) {
		this.betLists = betLists;
	}
	public ContactsSettingsTO getContactSettings() {
		return contactSettings;
	}
	public void setContactSettings(ContactsSettingsTO contactSettings) {
		this.contactSettings = contactSettings;
	}
	
	
}
