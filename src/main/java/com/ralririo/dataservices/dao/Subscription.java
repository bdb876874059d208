/*
 * Represents one subscription setting as a mutable bean. It holds raw ids (idSML, idTeam,
 * idDevice, plus match, all-events and setting ids) and, separately, the linked SML, Team and
 * Device objects and a set of event numbers. The id fields and the linked objects are set
 * independently: setting sml does not change idSML, nor the reverse, so the two may differ unless
 * the caller sets both. There is no equals or hashCode, so instances compare by identity.
 */
package com.ralririo.dataservices.dao;

import java.util.Date;
import java.util.Set;

public class Subscription {
	private Long idSettingSubscription;
	private Long idSML;
	private Long idDevice;
	private Long idMatch;
	private Long idTeam;
	private Long idAllEvents;
	private Date DateIn;
	private Date LastUpdate;
	
	/**
	 * A primitive int, 0 until set; toString prints it, but nothing here interprets it.
	 */
	private int negation;
	
	private SML sml;
	private Team team;
	/**
	 * The set passed to setEvents is stored as is and returned by getEvents, so changes made
	 * through either reference show up in this object.
	 */
	private Set<Integer> events;
	private Device device;
	
	public Long getIdSettingSubscription() {
		return idSettingSubscription;
	}

	public Long getIdSML() {
		return idSML;
	}

	public Long getIdDevice() {
		return idDevice;
	}

	public Long getIdMatch() {
		return idMatch;
	}

	public Long getIdTeam() {
		return idTeam;
	}

	public Long getIdAllEvents() {
		return idAllEvents;
	}

	public Date getDateIn() {
		return DateIn;
	}

	public Date getLastUpdate() {
		return LastUpdate;
	}

	public SML getSml() {
		return sml;
	}

	public void setIdSettingSubscription(Long idSettingSubscription) {
		this.idSettingSubscription = idSettingSubscription;
	}

	public void setIdSML(Long idSML) {
		this.idSML = idSML;
	}

	public void setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
	}

	public void setIdMatch(Long idMatch) {
		this.idMatch = idMatch;
	}

	public void setIdTeam(Long idTeam) {
		this.idTeam = idTeam;
	}

	public void setIdAllEvents(Long idAllEvents) {
		this.idAllEvents = idAllEvents;
	}

	public void setDateIn(Date dateIn) {
		DateIn = dateIn;
	}

	public void setLastUpdate(Date lastUpdate) {
		LastUpdate = lastUpdate;
	}


	public void setSml(SML sml) {
		this.sml = sml;
	}

	public Set<Integer> getEvents() {
		return events;
	}

	public void setEvents(Set<Integer> events) {
		this.events = events;
	}

	public Team getTeam() {
		return team;
	}

	public void setTeam(Team team) {
		this.team = team;
	}

	public Device getDevice() {
		return device;
	}

	public void setDevice(Device device) {
		this.device = device;
	}

	
	public int getNegation() {
		return negation;
	}
	
	public void setNegation(int negation) {
		this.negation = negation;
	}
	
	/**
	 * Embeds the linked sml, team and device through their own toString, or null for any not set.
	 */
	@Override
	public String toString() {
		return "Subscription [idSettingSubscription=" + idSettingSubscription + ", idSML=" + idSML + ", idDevice="
				+ idDevice + ", idMatch=" + idMatch + ", idTeam=" + idTeam + ", idAllEvents=" + idAllEvents
				+ ", DateIn=" + DateIn + ", LastUpdate=" + LastUpdate + ", negation=" + negation 
				+ ", sml=" + sml + ", team=" + team
				+ ", events=" + events + ", device=" + device + "]";
	}



}
