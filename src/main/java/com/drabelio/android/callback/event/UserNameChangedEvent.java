package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.device.PlayerInfoResultTO;

/**
 * 
 * Event return after calling the services to change the user name
 *
 */
public class UserNameChangedEvent {
	
	/**
	 * Result retrieved after calling the service 
	 */
	private PlayerInfoResultTO result;
	
	/**
	 * 
	 * Initializes a new instance of the UserNameChangedEvent class.
	 * 
	 * @param result - Input response after calling the service
	 */
	public UserNameChangedEvent(PlayerInfoResultTO result){
		// The response to the rename request is stored unchanged.
		setResult(result);
	}
	
	/**
	 * Returns the retrieved result.
	 * 
	 * @return result - Result retrieved from services.
	 */
	public PlayerInfoResultTO getResult() {
		// Returns the stored response, which may be null.
		return result;
	}

	/**
	 * Sets result, user name change result object.
	 * 
	 * @param result - user name change result object.
	 */
	public void setResult(PlayerInfoResultTO result) {
		this.result = result;
	}

}
