/*
 * Mutable holder for a registered device: an id, a token, integer status and platform codes, a
 * push engine id, the last banned date, and an attached DeviceExtension. Getters are grouped
 * before setters. The fields starting with a capital letter are still reached through the usual
 * getX and setX names.
 */
package com.ralririo.dataservices.dao;

import java.util.Date;

public class Device {

	private Long idDevice;
	private String Token;
	private Integer Status;
	private Integer Platform;
	private Long idPushEngine;
	private Date LastBannedDate;
	/**
	 * Holds a reference to the extension object. The extension carries its own idDevice, and
	 * nothing here keeps it in step with this idDevice.
	 */
	private DeviceExtension deviceExtension;

	public Long getIdDevice() {
		return idDevice;
	}

	public String getToken() {
		return Token;
	}

	public Integer getStatus() {
		return Status;
	}

	public Integer getPlatform() {
		return Platform;
	}

	public Long getIdPushEngine() {
		return idPushEngine;
	}

	public Date getLastBannedDate() {
		return LastBannedDate;
	}

	public DeviceExtension getDeviceExtension() {
		return deviceExtension;
	}

	public void setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
	}

	public void setToken(String token) {
		Token = token;
	}

	public void setStatus(Integer status) {
		Status = status;
	}

	public void setPlatform(Integer platform) {
		Platform = platform;
	}

	public void setIdPushEngine(Long idPushEngine) {
		this.idPushEngine = idPushEngine;
	}

	public void setLastBannedDate(Date lastBannedDate) {
		LastBannedDate = lastBannedDate;
	}

	public void setDeviceExtension(DeviceExtension deviceExtension) {
		this.deviceExtension = deviceExtension;
	}

	@Override
	public String toString() {
		return "Device [idDevice=" + idDevice + ", Token=" + Token + ", Status="
				+ Status + ", Platform=" + Platform + ", idPushEngine="
				+ idPushEngine + ", LastBannedDate=" + LastBannedDate
				+ ", deviceExtension=" + deviceExtension + "]";
	}

}
