package com.drabelio.android.callback.event;

/**
 * 
 * Event to let know when the prediction data base has been updated
 *
 */
public class PlayerPredictionsUpdatedIntoDBEvent {

	/**
	 * Result of the opreation.
	 */
	private boolean playerPredictionsUpdatedSuccesfully;
	
	/**
	 * Initializes a new instance of the PlayerPredictionsUpdatedIntoDB
	 * 
	 * @param playerPredictionsUpdatedSuccesfully Flag that indicates if the predictions where uploaded.
	 */
	public PlayerPredictionsUpdatedIntoDBEvent(boolean playerPredictionsUpdatedSuccesfully){
		// False means the predictions were not written to the database.
		setPlayerPredictionsUpdatedSuccesfully(playerPredictionsUpdatedSuccesfully);
	}

	/**
	 * Indicates if the player predictions were uploaded.
	 * 
	 * @return playerPredictionsUpdatedSuccesfully
	 */
	public boolean isPlayerPredictionsUpdatedSuccesfully() {
		// Subscribers use this flag to tell a successful update from a failed one.
		return playerPredictionsUpdatedSuccesfully;
	}

	/**
	 * Set if the player predictions were uploaded succesfully
	 * 
	 * @param playerPredictionsUpdatedSuccesfully
	 */
	public void setPlayerPredictionsUpdatedSuccesfully(
			boolean playerPredictionsUpdatedSuccesfully) {
		this.playerPredictionsUpdatedSuccesfully = playerPredictionsUpdatedSuccesfully;
	}
}
