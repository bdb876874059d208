package com.drabelio.android.callback.event;

import com.drabelio.android.dao.Fixture;

import java.util.List;

/**
 * 
 * Event for the fixtures data and tournament names
 *
 */
public class GetDatasFixturesEvent {
	
	/**
	 * Fixtures
	 */
	List<Fixture> totalFixtures;

	/**
	 * Tournament names sent with the fixtures; this list can only be set through the constructor.
	 */
	List<String> tournamentNames;	
	
	/**
	 * Initialize the instance of GetDatasFixturesEvent
	 * 
	 * @param totalFixtures
	 * @param tournamentNames
	 */
	public GetDatasFixturesEvent(List<Fixture> totalFixtures, List<String> tournamentNames){
		
		// Both lists are kept by reference, so the sender should not modify them after posting the
		// event.
		this.totalFixtures = totalFixtures;
		this.tournamentNames = tournamentNames;
	}
	
	/**
	 * Returns the value of totalFixtures
	 * 
	 * @return totalFixtures
	 */
	public List<Fixture> getTotalFixtures() {
		return totalFixtures;
	}

	/**
	 * Sets a value to totalFixtures
	 * 
	 * @param totalFixtures
	 */
	public void setTotalFixtures(List<Fixture> totalFixtures) {
		this.totalFixtures = totalFixtures;
	}
	
	/**
	 * Returns the value of tournamentNames
	 * 
	 * @return tournamentNames
	 */
	public List<String> getTournamentNames() {
		return tournamentNames;
	}

}
