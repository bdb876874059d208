package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.device.DeviceTO;

/**
 * 
 * Event to let know that a device is registered.
 *
 */
public class DeviceRegisteredEvent {
	
	/**
	 * Device id that was registered
	 */
	private Long deviceID;
	
	/**
	 * Device information.
	 */
	private DeviceTO device;
	
	/**
	 * Initializes a new instance of the DeviceRegisteredEvent class.
	 * 
	 * @param deviceID - Registered device id.
	 * @param device - Device information.
	 */
	public DeviceRegisteredEvent(Long deviceID, DeviceTO device){
		// Both values are stored through their setters, and either one may be null because neither
		// is checked.
		setDeviceID(deviceID);
		setDeviceTO(device);
	}
	
	/**
	 * Returns the value of device
	 * 
	 * @return device
	 */
	public DeviceTO getDeviceTO() {
		// Returns the same DeviceTO that was passed in, so changes made to it are seen by every
		// holder of this event.
		return device;
	}

	/**
	 * Sets a value to device
	 * 
	 * @param device
	 */
	public void setDeviceTO(DeviceTO device) {
		this.device = device;
	}

	/**
	 * Returns the value of deviceID
	 * 
	 * @return deviceID
	 */
	public Long getDeviceID() {
		return deviceID;
	}

	/**
	 * Sets a value to deviceID
	 * 
	 * @param deviceID
	 */
	public void setDeviceID(Long deviceID) {
		this.deviceID = deviceID;
	}
}
