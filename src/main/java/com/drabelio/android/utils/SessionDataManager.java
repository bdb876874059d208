package com.drabelio.android.utils;

/**
 * Holds the session values of the running app.
 */
public class SessionDataManager {

	private static final SessionDataManager instance = new SessionDataManager();

	private Long deviceID;
	private Long profilePlayerID;
	private int profilePlayerPosition;

	private SessionDataManager() {
	}

	public static SessionDataManager getInstance() {
		return instance;
	}

	public void setDeviceID(Long deviceID) {
		this.deviceID = deviceID;
	}

	public void setProfilePlayerID(Long profilePlayerID) {
		this.profilePlayerID = profilePlayerID;
	}

	public void setProfilePlayerPosition(int profilePlayerPosition) {
		this.profilePlayerPosition = profilePlayerPosition;
	}
}
