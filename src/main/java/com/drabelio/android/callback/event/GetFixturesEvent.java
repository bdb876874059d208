package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.fixtures.NextFixturesResultTO;

/**
 * 
 * Event returned after calling the services to get fixtures.
 *
 */
public class GetFixturesEvent {
	
	/**
	 * Fixture retrieved from services
	 */
	private NextFixturesResultTO fixturesRetrieved;
	
	/**
	 * Initializes a new instance of the GetFixturesEvent class.
	 * 
	 * @param fixturesRetrieved
	 */
	public GetFixturesEvent(NextFixturesResultTO fixturesRetrieved){
		// The service result is stored unchanged, and it may be null, since nothing here checks
		// it.
		setFixturesRetrieved(fixturesRetrieved);
	}
	
	/**
	 * Returns the retrieved fixtures.
	 * 
	 * @return fixturesRetrieved - Retrieved fixtures.
	 */
	public NextFixturesResultTO getFixturesRetrieved() {
		// Returns the object exactly as it came back from the services call.
		return fixturesRetrieved;
	}

	/**
	 * Sets retrieved fixtures.
	 * 
	 * @param fixturesRetrieved
	 */
	public void setFixturesRetrieved(NextFixturesResultTO fixturesRetrieved) {
		this.fixturesRetrieved = fixturesRetrieved;
	}
}
