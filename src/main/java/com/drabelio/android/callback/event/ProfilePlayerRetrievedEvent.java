package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.device.PlayerInfoResultTO;

/**
 * 
 * Event returned after calling the services to get the profile of a player.
 *
 */
public class ProfilePlayerRetrievedEvent {
	
	/**
	 * Profile player information retrieved from services
	 */
	private PlayerInfoResultTO playerInfoResult;
	
	/**
	 * Initializes a new instance of the ProfilePlayerRetrievedEvent class.
	 * 
	 * @param playerInfoResult - Object with the information of the profile of a player.
	 */
	public ProfilePlayerRetrievedEvent(PlayerInfoResultTO playerInfoResult){
		// Stored as received; the check that follows reads this field.
		setPlayerInfoResult(playerInfoResult);
	}
	
	/**
	 * Gets the profile player information retrieved from services.
	 * 
	 * @return playerInfoResult - player information retrieved from services.
	 */
	public PlayerInfoResultTO getPlayerInfoResult() {
		return playerInfoResult;
	}

	/**
	 * Sets the retrieved player info.
	 * 
	 * @param playerInfoResult player info retrieved.
	 */
	public void setPlayerInfoResult(PlayerInfoResultTO playerInfoResult) {
		this.playerInfoResult = playerInfoResult;
	}
	
	/**
	 * Indicates if the retrieved player info is valid.
	 * 
	 * @return isValid - Flag that indicates if the player info is valid.
	 */
	public boolean isPlayerInfoValid(){
		
		// False is the default answer, returned when there is no result at all.
		boolean isValid = false;
		
		PlayerInfoResultTO result = getPlayerInfoResult();
		
		// With no response object, the player info is reported as not valid.
		if(result == null){
			return isValid;
		}

		if(result.getPlayerInfo() != null && result.getPlayerInfo().getIdPlayer() != null){
			isValid = true;
		}
		
		return isValid;
	}
}
