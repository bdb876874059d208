package com.drabelio.android.callback.event;

/**
 * 
 * Event to create a player profile.
 *
 */
public class CreatePlayerProfile {
	
	/**
	 * Device id.
	 */
	private Long deviceID;
	
	/**
	 * Initialize de CreatePlayerProfile instance.
	 * 
	 * @param deviceID - Device id.
	 */
	public CreatePlayerProfile(Long deviceID){
		// Goes through the setter, so a device id given here is stored the same way as one set
		// later.
		setDeviceID(deviceID);
	}
	
	/**
	 * Returns device id.
	 * 
	 * @return deviceID - device id.
	 */
	public Long getDeviceID() {
		return deviceID;
	}

	/**
	 * Sets a device id.
	 * 
	 * @param deviceID - device id.
	 */
	public void setDeviceID(Long deviceID) {
		this.deviceID = deviceID;
	}
}
