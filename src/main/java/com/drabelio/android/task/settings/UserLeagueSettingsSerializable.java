/*
 * Serializable holder pairing a device ID with its list of default league IDs; the constructor
 * goes through the setters, and toString prints both values.
 */
package com.drabelio.android.task.settings;

import java.io.Serializable;
import java.util.List;

public class UserLeagueSettingsSerializable implements Serializable {

	/**
	 * Serial version ID for serialization.
	 */
	private static final long serialVersionUID = 7802655480456103206L;
	
	private Long deviceID;
	
	private List<Long> defaultLeagues;
	
	
	public UserLeagueSettingsSerializable(Long deviceID, List<Long> defaultLeagues) {

		this.setDeviceID(deviceID);	
		this.setDefaultLeagues(defaultLeagues);		
	}
	
	public Long getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(Long deviceID) {
		this.deviceID = deviceID;
	}
	
	public List<Long> getDefaultLeagues() {
		return defaultLeagues;
	}

	public void setDefaultLeagues(List<Long> defaultLeagues) {
		this.defaultLeagues = defaultLeagues;
	}
	
	@Override
	public String toString() {
		return "UserLeagueSettingsSerializable [deviceID=" + deviceID + ", defaultLeagues=" + defaultLeagues + "]";
	}

	
}
