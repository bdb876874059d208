package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.device.PlayerInfoResultTO;

/**
 * 
 * Event returned after calling the services to get the player recovering.
 *
 */
public class PlayerRecoveredEvent {
	
	/**
	 * Result retrieved after calling the service
	 */
	private PlayerInfoResultTO result;
	
	/**
	 * Player id to recover
	 */
	private Long playerID;
	
	/**
	 * Initializes a new instance of the PlayerRecoveredEvent class.
	 * 
	 * @param result - Input response after calling the service.
	 * @param playerID - Player id to recover.
	 */
	public PlayerRecoveredEvent(PlayerInfoResultTO result, Long playerID){
		// The result and the requested player id are kept side by side so a subscriber can match
		// the response to its request.
		setResult(result);
		setPlayerID(playerID);
	}
	
	/**
	 * Returns the retrieved result.
	 * 
	 * @return result - Result retrieved from services.
	 */
	public PlayerInfoResultTO getResult() {
		return result;
	}

	/**
	 * Sets result, player recover result object.
	 * 
	 * @param result player recover result object.
	 */
	public void setResult(PlayerInfoResultTO result) {
		this.result = result;
	}

	/**
	 * Get player id to recover.
	 * 
	 * @return playerID
	 */
	public Long getPlayerID() {
		// The id that was requested, which may differ from or be missing in the response.
		return playerID;
	}

	/**
	 * Set player id to recover.
	 * 
	 * @param playerID
	 */
	public void setPlayerID(Long playerID) {
		this.playerID = playerID;
	}
}
