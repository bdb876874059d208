/*
 * Holds a team's id, three name strings, a URLImage string, isNationalTeam stored as a Long, and a
 * league id and league name, each reached through a plain getter and setter pair. idLeague and
 * League are independent fields, and nothing here keeps them in step. No equals or hashCode is
 * defined, so two Team objects with the same values are still different under equals.
 */
package com.ralririo.dataservices.dao;

public class Team {
	private Long idTeam;
	private String Name;
	private String NameShort;
	private String NameTiny;
	private String URLImage;
	
	private Long isNationalTeam;
	private Long idLeague;
	private String League;
	
	public Long getIdTeam() {
		return idTeam;
	}

	public void setIdTeam(Long idTeam) {
		this.idTeam = idTeam;
	}

	public String getName() {
		return Name;
	}

	/**
	 * Capitalized fields such as Name are assigned without this, because the lower-case parameter
	 * name differs from the field only in case.
	 */
	public void setName(String name) {
		Name = name;
	}

	public String getNameShort() {
		return NameShort;
	}

	public void setNameShort(String nameShort) {
		NameShort = nameShort;
	}

	public String getNameTiny() {
		return NameTiny;
	}

	public void setNameTiny(String nameTiny) {
		NameTiny = nameTiny;
	}

	public String getURLImage() {
		return URLImage;
	}

	public void setURLImage(String uRLImage) {
		URLImage = uRLImage;
	}

	public Long getIsNationalTeam() {
		return isNationalTeam;
	}

	public void setIsNationalTeam(Long isNationalTeam) {
		this.isNationalTeam = isNationalTeam;
	}

	public Long getIdLeague() {
		return idLeague;
	}

	public void setIdLeague(Long idLeague) {
		this.idLeague = idLeague;
	}

	public String getLeague() {
		return League;
	}

	public void setLeague(String league) {
		League = league;
	}

	@Override
	public String toString() {
		return "Team [idTeam=" + idTeam + ", Name=" + Name + ", NameShort=" + NameShort + ", NameTiny=" + NameTiny
				+ ", URLImage=" + URLImage + ", isNationalTeam=" + isNationalTeam + ", idLeague=" + idLeague
				+ ", League=" + League + "]";
	}

	
	
}
