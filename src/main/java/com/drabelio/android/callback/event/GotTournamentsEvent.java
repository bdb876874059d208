package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.fixtures.TournamentLeagueResultTO;

/**
 * 
 * Event Data Tournaments Services
 *
 */
public class GotTournamentsEvent {

	/**
	 * Tournaments retrieved after calling the service
	 */
	private TournamentLeagueResultTO tournamentsResult;
	
	
	/**
	 * Initializes a new instance of the GotTournamentsEvent class.
	 * 
	 * @param tournamentsResult - Input response after calling the service
	 */
	public GotTournamentsEvent(TournamentLeagueResultTO tournamentsResult){
		// The tournaments response is stored unchanged through the setter.
		setTournamentsResult(tournamentsResult);
	}
	
	/**
	 * Returns the tournaments.
	 * 
	 * @return tournamentsResult - tournaments.
	 */
	public TournamentLeagueResultTO getTournamentsResult() {
		// Returns the same object that was given to the constructor or the setter.
		return tournamentsResult;
	}

	/**
	 * Sets tournaments.
	 * 
	 * @param tournamentsResult - tournaments.
	 */
	public void setTournamentsResult(
			TournamentLeagueResultTO tournamentsResult) {
		this.tournamentsResult = tournamentsResult;
	}
}
