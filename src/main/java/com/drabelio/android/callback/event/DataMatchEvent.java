package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.fixtures.MatchOfferTO;
import com.drabelio.android.dao.EventOfMatch;

import java.util.List;

/**
 * 
 * Event for the events of a match
 *
 */
public class DataMatchEvent {
	/**
	 * Match of the offer
	 */
	private MatchOfferTO matchOfferTo;

	/**
	 * Holds the caller's list itself rather than a copy, so later changes to that list show
	 * through this event.
	 */
	private List<EventOfMatch> eventsOfMatch;
	
	/**
	 * Initialize the instance of DataMatchEvent
	 * 
	 * @param eventsOfMatch
	 */
	public DataMatchEvent( List<EventOfMatch> eventsOfMatch) {

		// The match offer field is never assigned here and stays null.
		this.eventsOfMatch = eventsOfMatch;
	}
	
	/**
	 * Returns the value of eventsOfMatch
	 * 
	 * @return eventsOfMatch
	 */
	public List<EventOfMatch> getEventMatch() {
		return eventsOfMatch;
	}
	/**
	 * Sets a value to eventsOfMatch
	 *
	 * @param eventsOfMatch
	 */
	public void setEventMatchesResultTo(List<EventOfMatch> eventsOfMatch) {
		this.eventsOfMatch = eventsOfMatch;
	}
}
