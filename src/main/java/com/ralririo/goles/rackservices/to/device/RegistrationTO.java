package com.ralririo.goles.rackservices.to.device;

/**
 * Registration of a device for push; the server answers with the device id.
 */
public class RegistrationTO extends DeviceTO {

	/**
	 * Changing this value makes instances serialized under the old one fail to deserialize.
	 */
	private static final long serialVersionUID = 9077926645179537627L;

	public Long appId;
	public String appVer;
	public String token;
	public String ANDROIDID;
	public String model;
	public String osVersion;
	public String locale;
	public boolean isHacked;
	public Long idPlayer;
	/**
	 * Unlike the public fields, idDevice and status are reached only through accessors; both are
	 * boxed, so unset reads as null.
	 */
	private Long idDevice;
	private Integer status;

	public Long getIdDevice() {
		return idDevice;
	}

	public void setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getAppVer() {
		return appVer;
	}

	public boolean isHacked() {
		return isHacked;
	}

	public String getModel() {
		return model;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getToken() {
		return token;
	}
}
