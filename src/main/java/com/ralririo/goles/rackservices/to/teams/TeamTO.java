/*
 * Holds one team record as a mutable transfer object: id, full and short name, league id, an image
 * location string and a national-team flag. All fields are public alongside plain getters and
 * setters. equals and hashCode both cover all six fields, and no toString is defined here.
 */
package com.ralririo.goles.rackservices.to.teams;

import com.ralririo.goles.rackservices.to.BaseTO;

public class TeamTO extends BaseTO {

	private static final long serialVersionUID = 2076583521772176071L;

	public Long idTeam;

	public String name;

	public String nameShort;

	public Long idLeague;

	public String URLImage;

	/**
	 * Primitive, so it defaults to false and can never be null, unlike the other fields.
	 */
	public boolean isNationalTeam;

	public Long getIdTeam() {
		return idTeam;
	}
	
	public void setIdTeam(Long idTeam) {
		this.idTeam = idTeam;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getNameShort() {
		return nameShort;
	}
	
	public void setNameShort(String nameShort) {
		this.nameShort = nameShort;
	}
	
	public Long getIdLeague() {
		return idLeague;
	}
	
	public void setIdLeague(Long idLeague) {
		this.idLeague = idLeague;
	}
	
	public String getURLImage() {
		return URLImage;
	}
	
	public void setURLImage(String uRLImage) {
		URLImage = uRLImage;
	}

	/**
	 * Uses a get prefix for a boolean, so bean-style tools derive the property name isNationalTeam
	 * from it.
	 */
	public boolean getIsNationalTeam() {
		return isNationalTeam;
	}

	public void setIsNationalTeam(boolean isNationalTeam) {
		this.isNationalTeam = isNationalTeam;
	}

	public int hashCode() {
		int prime = 31;
		int result = 1;
		result = prime * result + ((URLImage == null) ? 0 : URLImage.hashCode());
		result = prime * result + ((idLeague == null) ? 0 : idLeague.hashCode());
		result = prime * result + ((idTeam == null) ? 0 : idTeam.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
		// always changes the hash. A null String or Long field adds 0, as in the lines around it.
		result = prime * result + (isNationalTeam ? 1231 : 1237);
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((nameShort == null) ? 0 : nameShort.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact runtime class, so a subclass instance is never equal to a plain
		// TeamTO.
		if (getClass() != obj.getClass())
			return false;
		TeamTO other = (TeamTO) obj;
		if (URLImage == null) {
			if (other.URLImage != null)
				return false;
		} else if (!URLImage.equals(other.URLImage))
			return false;
		if (idLeague == null) {
			if (other.idLeague != null)
				return false;
		} else if (!idLeague.equals(other.idLeague))
			return false;
		if (idTeam == null) {
			if (other.idTeam != null)
				return false;
		} else if (!idTeam.equals(other.idTeam))
			return false;
		// Compared with != because the field is primitive; the other fields go through null-safe
		// equals.
		if (isNationalTeam != other.isNationalTeam)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (nameShort == null) {
			if (other.nameShort != null)
				return false;
		} else if (!nameShort.equals(other.nameShort))
			return false;
		return true;
	}

}
