package com.ralririo.dataservices.dto;

/**
 * Who sends a data-services request: client, device (null when none), platform, app version and
 * the time it was built.
 */
public class RequestorDto {

	private Long idClient;
	private Long idDevice;
	private Long platform;
	private Long appVersion;
	private Long timestamp;

	public RequestorDto() {
	}

	public RequestorDto(Long idClient, Long idDevice, Long platform, Long appVersion, Long timestamp) {
		this.idClient = idClient;
		this.idDevice = idDevice;
		this.platform = platform;
		this.appVersion = appVersion;
		this.timestamp = timestamp;
	}

	public Long getIdClient() {
		return idClient;
	}

	public void setIdClient(Long idClient) {
		this.idClient = idClient;
	}

	public Long getIdDevice() {
		return idDevice;
	}

	public void setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
	}

	public Long getPlatform() {
		return platform;
	}

	public void setPlatform(Long platform) {
		this.platform = platform;
	}

	public Long getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(Long appVersion) {
		this.appVersion = appVersion;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}
}
