/*
 * Mutable pair of device ids linking one device to another as its contact, with no equality beyond
 * identity.
 */
package com.ralririo.dataservices.dao;

public class Contact {

	private Long idDevice;
	private Long idDeviceContact;

	public Long getIdDevice() {
		return idDevice;
	}

	public void setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
	}

	public Long getIdDeviceContact() {
		return idDeviceContact;
	}

	public void setIdDeviceContact(Long idDeviceContact) {
		this.idDeviceContact = idDeviceContact;
	}

}
