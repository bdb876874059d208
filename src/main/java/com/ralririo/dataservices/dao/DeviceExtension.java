/*
 * Mutable holder for further per-device details: links to a device and a player, app and OS
 * version strings with a numeric app version sort value, model, flags, date stamps, requested
 * username and mobile values, locale and contact settings. As in Device, getters come first and
 * setters after. Capitalised fields are reached through getX and setX with the same spelling after
 * the prefix, for example OSVer through getOSVer and setOSVer.
 */
package com.ralririo.dataservices.dao;

import java.util.Date;

public class DeviceExtension {

	private Long idDeviceExtension;
	private Long idDevice;
	private Long idPlayer;
	/**
	 * AppVerSort is a Long kept beside the AppVer string. Nothing in this class derives one from
	 * the other, so each must be set on its own.
	 */
	private Long AppVerSort;
	/**
	 * IsHacked is an Integer, not a boolean, so it may be null and any integer value is accepted.
	 */
	private Integer IsHacked;
	private Date DateIn;
	private Date DateOut;
	private Date LastUpdate;
	private String OSVer;
	private String Model;
	private String AppVer;
	private String uniqueDeviceId;
	private String UsernameRequested;
	private String MobileRequested;
	private String MobileKey;
	/**
	 * idsLeague is a plain String, and no parsing or format check happens here, unlike Fixture,
	 * which keeps its league ids as a List of Long.
	 */
	private String idsLeague;
	private String locale;
	private String testing;
	/**
	 * allContacts and MustUpdateContacts are boxed Characters, so unset values are null rather
	 * than a default char.
	 */
	private Character allContacts;
	private Character MustUpdateContacts;

	public Long getIdDeviceExtension() {
		return idDeviceExtension;
	}

	public Long getIdDevice() {
		return idDevice;
	}

	public Long getIdPlayer() {
		return idPlayer;
	}

	public Long getAppVerSort() {
		return AppVerSort;
	}

	public Integer getIsHacked() {
		return IsHacked;
	}

	public Date getDateIn() {
		return DateIn;
	}

	public Date getDateOut() {
		return DateOut;
	}

	public Date getLastUpdate() {
		return LastUpdate;
	}

	public String getOSVer() {
		return OSVer;
	}

	public String getModel() {
		return Model;
	}

	public String getAppVer() {
		return AppVer;
	}

	public String getUniqueDeviceId() {
		return uniqueDeviceId;
	}

	public String getUsernameRequested() {
		return UsernameRequested;
	}

	public String getMobileRequested() {
		return MobileRequested;
	}

	public String getMobileKey() {
		return MobileKey;
	}

	public String getIdsLeague() {
		return idsLeague;
	}

	public String getLocale() {
		return locale;
	}

	public String getTesting() {
		return testing;
	}

	public Character getAllContacts() {
		return allContacts;
	}

	public Character getMustUpdateContacts() {
		return MustUpdateContacts;
	}

	public void setIdDeviceExtension(Long idDeviceExtension) {
		this.idDeviceExtension = idDeviceExtension;
	}

	public void setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
	}

	public void setIdPlayer(Long idPlayer) {
		this.idPlayer = idPlayer;
	}

	public void setAppVerSort(Long appVerSort) {
		AppVerSort = appVerSort;
	}

	public void setIsHacked(Integer isHacked) {
		IsHacked = isHacked;
	}

	public void setDateIn(Date dateIn) {
		DateIn = dateIn;
	}

	public void setDateOut(Date dateOut) {
		DateOut = dateOut;
	}

	public void setLastUpdate(Date lastUpdate) {
		LastUpdate = lastUpdate;
	}

	/**
	 * The parameter is spelled oSVer, so it assigns the OSVer field without needing this.
	 */
	public void setOSVer(String oSVer) {
		OSVer = oSVer;
	}

	public void setModel(String model) {
		Model = model;
	}

	public void setAppVer(String appVer) {
		AppVer = appVer;
	}

	public void setUniqueDeviceId(String uniqueDeviceId) {
		this.uniqueDeviceId = uniqueDeviceId;
	}

	public void setUsernameRequested(String usernameRequested) {
		UsernameRequested = usernameRequested;
	}

	public void setMobileRequested(String mobileRequested) {
		MobileRequested = mobileRequested;
	}

	public void setMobileKey(String mobileKey) {
		MobileKey = mobileKey;
	}

	public void setIdsLeague(String idsLeague) {
		this.idsLeague = idsLeague;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setTesting(String testing) {
		this.testing = testing;
	}

	public void setAllContacts(Character allContacts) {
		this.allContacts = allContacts;
	}

	public void setMustUpdateContacts(Character mustUpdateContacts) {
		MustUpdateContacts = mustUpdateContacts;
	}

	/**
	 * Every field is printed, including MobileKey and the requested mobile value, so logging this
	 * object writes them out in full.
	 */
	@Override
	public String toString() {
		return "DeviceExtension [idDeviceExtension=" + idDeviceExtension
				+ ", idDevice=" + idDevice + ", idPlayer=" + idPlayer
				+ ", AppVerSort=" + AppVerSort + ", IsHacked=" + IsHacked
				+ ", DateIn=" + DateIn + ", DateOut=" + DateOut
				+ ", LastUpdate=" + LastUpdate + ", OSVer=" + OSVer
				+ ", Model=" + Model + ", AppVer=" + AppVer
				+ ", uniqueDeviceId=" + uniqueDeviceId
				+ ", UsernameRequested=" + UsernameRequested
				+ ", MobileRequested=" + MobileRequested + ", MobileKey="
				+ MobileKey + ", idsLeague=" + idsLeague + ", locale=" + locale
				+ ", testing=" + testing + ", allContacts=" + allContacts
				+ ", MustUpdateContacts=" + MustUpdateContacts + "]";
	}

}
