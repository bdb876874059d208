package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.settings.SettingsInfoResultTO;

/**
 * 
 * Event Subcribed to get the league of the user.
 *
 */
public class UserLeaguesUpdatedEvent {

	/**
	 * Settings retrieved after calling the service
	 */
	private SettingsInfoResultTO settingsResultTO;
	
	/**
	 * Initializes a new instance of the UserLeaguesUpdatedEvent class
	 * 
	 * @param settingsResultTO - Input response after calling the service
	 */
	public UserLeaguesUpdatedEvent(SettingsInfoResultTO settingsResultTO){
		// The settings response is stored unchanged, and a null value is accepted.
		setSettingsResultTO(settingsResultTO);
	}
	
	/**
	 * Get the settings of the user
	 * 
	 * @return settingsResultTO - Settings of the user.
	 */
	public SettingsInfoResultTO getSettingsResultTO() {
		// Returns the stored settings, which may be null.
		return settingsResultTO;
	}

	/**
	 * Sets the setting of the user
	 * 
	 * @param settingsResultTO - Settings of the user.
	 */
	public void setSettingsResultTO(SettingsInfoResultTO settingsResultTO) {
		this.settingsResultTO = settingsResultTO;
	}
}
