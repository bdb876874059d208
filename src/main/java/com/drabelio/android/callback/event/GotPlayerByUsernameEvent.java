package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.device.PlayerInfoResultTO;

/**
 * 
 * Event got player by username
 *
 */
public class GotPlayerByUsernameEvent {

	/**
	 * Result retrieved after calling the service
	 */
	private PlayerInfoResultTO result;
	
	/**
	 * Initializes a new instance of the GotPlayerByUsernameEvent class.
	 * 
	 * @param result - Input response after calling the service.
	 */
	public GotPlayerByUsernameEvent(PlayerInfoResultTO result){
		// The service response is stored as is, with no validation.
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
	 * Sets result, player by username result object.
	 * 
	 * @param result - player by username result object.
	 */
	public void setResult(PlayerInfoResultTO result) {
		this.result = result;
	}
}
