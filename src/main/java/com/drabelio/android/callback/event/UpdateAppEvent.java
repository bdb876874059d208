package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.device.AppLastVersionResultTO;

public class UpdateAppEvent {
	
	/**
	 * Result app last version retrieved after calling the service
	 */
	private AppLastVersionResultTO appLastVersionResultTO;
	
	/**
	 * Initializes a new instance of the UpdateAppEvent class.
	 * 
	 * @param appLastVersionResultTO - result app last version.
	 */
	public UpdateAppEvent(AppLastVersionResultTO appLastVersionResultTO){
		// The latest-version result is stored as returned by the service.
		setAppLastVersionResultTO(appLastVersionResultTO);
	}
	
	/**
	 * Returns the app last version result.
	 * 
	 * @return appLastVersionResultTO - app last version result.
	 */
	public AppLastVersionResultTO getAppLastVersionResultTO() {
		// Returns the same object that was given to the constructor or the setter.
		return appLastVersionResultTO;
	}

	/**
	 * Sets app last version result.
	 * 
	 * @param appLastVersionResultTO - result app last version request.
	 */
	public void setAppLastVersionResultTO(AppLastVersionResultTO appLastVersionResultTO) {
		this.appLastVersionResultTO = appLastVersionResultTO;
	}
}
