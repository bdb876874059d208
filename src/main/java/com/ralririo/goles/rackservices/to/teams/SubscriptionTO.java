/*
 * Holds one subscription record as a mutable transfer object: three Long ids (device, team,
 * match), a series of further Long values and two Date values. Every field is public and also has
 * a plain getter and setter, so callers can read or write either way, and nothing validates or
 * normalises what is stored. equals, hashCode and toString all use the full set of eighteen
 * fields. Two instances are therefore interchangeable in hash-based collections only while every
 * field matches. The members have no required call order.
 */
package com.ralririo.goles.rackservices.to.teams;

import com.ralririo.goles.rackservices.to.BaseTO;

import java.util.Date;

/**
 * Marked deprecated, so compilers warn at uses outside deprecated code, but the class itself
 * behaves as normal.
 */
@Deprecated
public class SubscriptionTO extends BaseTO {

	/**
	 * Fixed version id for Java serialization; if instances are serialized, changing it makes
	 * previously written data fail to deserialize.
	 */
	private static final long serialVersionUID = 6402622860039696428L;

	/**
	 * Public like every field here, so direct writes bypass the setters; each Long field may be
	 * null, and equals and hashCode treat null as its own value.
	 */
	public Long idDevice;

	public Long idTeam;

	public Long idMatch;

	public Long goal;

	public Long startEndMatch;

	public Long redCard;

	public Long intenseMode;

	public Long intenseMode1H;

	public Long intenseModeHALFTIME;

	public Long intenseModePENALTYANDYELLOW;

	public Long intenseModeALINEACIONANDCAMBIOS;

	public Long intenseModeOFERTAPARTIDO;

	/**
	 * Date is mutable, so changing the held object in place alters equals and hashCode for this
	 * instance without any setter being called.
	 */
	public Date intenseModeTimeALI;

	public Date intenseModeTimePEN;

	public Long intenseModePENALTY;

	public Long intenseModeALINEACION;

	public Long intenseModeYELLOW;

	public Long intenseModeCAMBIOS;

	public Long getIdDevice() {
		return idDevice;
	}

	/**
	 * Setters store the given reference as is, with no null check or validation.
	 */
	public void setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
	}

	public Long getIdTeam() {
		return idTeam;
	}

	public void setIdTeam(Long idTeam) {
		this.idTeam = idTeam;
	}

	public Long getIdMatch() {
		return idMatch;
	}

	public void setIdMatch(Long idMatch) {
		this.idMatch = idMatch;
	}

	public Long getGoal() {
		return goal;
	}

	public void setGoal(Long goal) {
		this.goal = goal;
	}

	public Long getStartEndMatch() {
		return startEndMatch;
	}

	public void setStartEndMatch(Long startEndMatch) {
		this.startEndMatch = startEndMatch;
	}

	public Long getRedCard() {
		return redCard;
	}

	public void setRedCard(Long redCard) {
		this.redCard = redCard;
	}

	public Long getIntenseMode() {
		return intenseMode;
	}

	public void setIntenseMode(Long intenseMode) {
		this.intenseMode = intenseMode;
	}

	public Long getIntenseMode1H() {
		return intenseMode1H;
	}

	public void setIntenseMode1H(Long intenseMode1H) {
		this.intenseMode1H = intenseMode1H;
	}

	public Long getIntenseModeHALFTIME() {
		return intenseModeHALFTIME;
	}

	public void setIntenseModeHALFTIME(Long intenseModeHALFTIME) {
		this.intenseModeHALFTIME = intenseModeHALFTIME;
	}

	public Long getIntenseModePENALTYANDYELLOW() {
		return intenseModePENALTYANDYELLOW;
	}

	public void setIntenseModePENALTYANDYELLOW(Long intenseModePENALTYANDYELLOW) {
		this.intenseModePENALTYANDYELLOW = intenseModePENALTYANDYELLOW;
	}

	public Long getIntenseModeALINEACIONANDCAMBIOS() {
		return intenseModeALINEACIONANDCAMBIOS;
	}

	public void setIntenseModeALINEACIONANDCAMBIOS(Long intenseModeALINEACIONANDCAMBIOS) {
		this.intenseModeALINEACIONANDCAMBIOS = intenseModeALINEACIONANDCAMBIOS;
	}

	public Long getIntenseModeOFERTAPARTIDO() {
		return intenseModeOFERTAPARTIDO;
	}

	public void setIntenseModeOFERTAPARTIDO(Long intenseModeOFERTAPARTIDO) {
		this.intenseModeOFERTAPARTIDO = intenseModeOFERTAPARTIDO;
	}

	public Date getIntenseModeTimeALI() {
		return intenseModeTimeALI;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes the caller makes to it show up in
	 * this instance.
	 */
	public void setIntenseModeTimeALI(Date intenseModeTimeALI) {
		this.intenseModeTimeALI = intenseModeTimeALI;
	}

	public Date getIntenseModeTimePEN() {
		return intenseModeTimePEN;
	}

	public void setIntenseModeTimePEN(Date intenseModeTimePEN) {
		this.intenseModeTimePEN = intenseModeTimePEN;
	}

	public Long getIntenseModePENALTY() {
		return intenseModePENALTY;
	}

	public void setIntenseModePENALTY(Long intenseModePENALTY) {
		this.intenseModePENALTY = intenseModePENALTY;
	}

	public Long getIntenseModeALINEACION() {
		return intenseModeALINEACION;
	}

	public void setIntenseModeALINEACION(Long intenseModeALINEACION) {
		this.intenseModeALINEACION = intenseModeALINEACION;
	}

	public Long getIntenseModeYELLOW() {
		return intenseModeYELLOW;
	}

	public void setIntenseModeYELLOW(Long intenseModeYELLOW) {
		this.intenseModeYELLOW = intenseModeYELLOW;
	}

	public Long getIntenseModeCAMBIOS() {
		return intenseModeCAMBIOS;
	}

	public void setIntenseModeCAMBIOS(Long intenseModeCAMBIOS) {
		this.intenseModeCAMBIOS = intenseModeCAMBIOS;
	}

	/**
	 * Folds all eighteen fields in alphabetical name order with multiplier 31, a null field adding
	 * 0 before the next multiply. For example, with goal = 5 and all else null: 31*1+5 = 36, then
	 * each remaining step multiplies by 31, with int overflow wrapping silently. No inherited
	 * state takes part, and any field added to equals must be added here too, or equal objects
	 * could hash differently.
	 */
	public int hashCode() {
		int prime = 31;
		int result = 1;
		result = prime * result + ((goal == null) ? 0 : goal.hashCode());
		result = prime * result + ((idDevice == null) ? 0 : idDevice.hashCode());
		result = prime * result + ((idMatch == null) ? 0 : idMatch.hashCode());
		result = prime * result + ((idTeam == null) ? 0 : idTeam.hashCode());
		result = prime * result + ((intenseMode == null) ? 0 : intenseMode.hashCode());
		result = prime * result + ((intenseMode1H == null) ? 0 : intenseMode1H.hashCode());
		result = prime * result + ((intenseModeALINEACION == null) ? 0 : intenseModeALINEACION.hashCode());
		result = prime * result + ((intenseModeALINEACIONANDCAMBIOS == null) ? 0 : intenseModeALINEACIONANDCAMBIOS.hashCode());
		result = prime * result + ((intenseModeCAMBIOS == null) ? 0 : intenseModeCAMBIOS.hashCode());
		result = prime * result + ((intenseModeHALFTIME == null) ? 0 : intenseModeHALFTIME.hashCode());
		result = prime * result + ((intenseModeOFERTAPARTIDO == null) ? 0 : intenseModeOFERTAPARTIDO.hashCode());
		result = prime * result + ((intenseModePENALTY == null) ? 0 : intenseModePENALTY.hashCode());
		result = prime * result + ((intenseModePENALTYANDYELLOW == null) ? 0 : intenseModePENALTYANDYELLOW.hashCode());
		result = prime * result + ((intenseModeTimeALI == null) ? 0 : intenseModeTimeALI.hashCode());
		result = prime * result + ((intenseModeTimePEN == null) ? 0 : intenseModeTimePEN.hashCode());
		result = prime * result + ((intenseModeYELLOW == null) ? 0 : intenseModeYELLOW.hashCode());
		result = prime * result + ((redCard == null) ? 0 : redCard.hashCode());
		result = prime * result + ((startEndMatch == null) ? 0 : startEndMatch.hashCode());
		return result;
	}

	/**
	 * Compares field by field, where null equals only null and the first mismatch returns false.
	 * Date fields compare by their millisecond time through Date.equals.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so a subclass instance is never equal to a plain
		// SubscriptionTO, which keeps the relation symmetric.
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail here because the class check above already passed.
		SubscriptionTO other = (SubscriptionTO) obj;
		if (goal == null) {
			if (other.goal != null)
				return false;
		} else if (!goal.equals(other.goal))
			return false;
		if (idDevice == null) {
			if (other.idDevice != null)
				return false;
		} else if (!idDevice.equals(other.idDevice))
			return false;
		if (idMatch == null) {
			if (other.idMatch != null)
				return false;
		} else if (!idMatch.equals(other.idMatch))
			return false;
		if (idTeam == null) {
			if (other.idTeam != null)
				return false;
		} else if (!idTeam.equals(other.idTeam))
			return false;
		if (intenseMode == null) {
			if (other.intenseMode != null)
				return false;
		} else if (!intenseMode.equals(other.intenseMode))
			return false;
		if (intenseMode1H == null) {
			if (other.intenseMode1H != null)
				return false;
		} else if (!intenseMode1H.equals(other.intenseMode1H))
			return false;
		if (intenseModeALINEACION == null) {
			if (other.intenseModeALINEACION != null)
				return false;
		} else if (!intenseModeALINEACION.equals(other.intenseModeALINEACION))
			return false;
		if (intenseModeALINEACIONANDCAMBIOS == null) {
			if (other.intenseModeALINEACIONANDCAMBIOS != null)
				return false;
		} else if (!intenseModeALINEACIONANDCAMBIOS.equals(other.intenseModeALINEACIONANDCAMBIOS))
			return false;
		if (intenseModeCAMBIOS == null) {
			if (other.intenseModeCAMBIOS != null)
				return false;
		} else if (!intenseModeCAMBIOS.equals(other.intenseModeCAMBIOS))
			return false;
		if (intenseModeHALFTIME == null) {
			if (other.intenseModeHALFTIME != null)
				return false;
		} else if (!intenseModeHALFTIME.equals(other.intenseModeHALFTIME))
			return false;
		if (intenseModeOFERTAPARTIDO == null) {
			if (other.intenseModeOFERTAPARTIDO != null)
				return false;
		} else if (!intenseModeOFERTAPARTIDO.equals(other.intenseModeOFERTAPARTIDO))
			return false;
		if (intenseModePENALTY == null) {
			if (other.intenseModePENALTY != null)
				return false;
		} else if (!intenseModePENALTY.equals(other.intenseModePENALTY))
			return false;
		if (intenseModePENALTYANDYELLOW == null) {
			if (other.intenseModePENALTYANDYELLOW != null)
				return false;
		} else if (!intenseModePENALTYANDYELLOW.equals(other.intenseModePENALTYANDYELLOW))
			return false;
		if (intenseModeTimeALI == null) {
			if (other.intenseModeTimeALI != null)
				return false;
		} else if (!intenseModeTimeALI.equals(other.intenseModeTimeALI))
			return false;
		if (intenseModeTimePEN == null) {
			if (other.intenseModeTimePEN != null)
				return false;
		} else if (!intenseModeTimePEN.equals(other.intenseModeTimePEN))
			return false;
		if (intenseModeYELLOW == null) {
			if (other.intenseModeYELLOW != null)
				return false;
		} else if (!intenseModeYELLOW.equals(other.intenseModeYELLOW))
			return false;
		if (redCard == null) {
			if (other.redCard != null)
				return false;
		} else if (!redCard.equals(other.redCard))
			return false;
		if (startEndMatch == null) {
			if (other.startEndMatch != null)
				return false;
		} else if (!startEndMatch.equals(other.startEndMatch))
			return false;
		// Reached only after all eighteen fields matched.
		return true;
	}

	/**
	 * Lists every field in declaration order. Null fields print as "null", and Dates use
	 * Date.toString, whose output depends on the default time zone.
	 */
	public String toString() {
		return "SubscriptionTO [idDevice=" + idDevice + ", idTeam=" + idTeam + ", idMatch=" + idMatch + ", goal=" + goal + ", startEndMatch="
				+ startEndMatch + ", redCard=" + redCard + ", intenseMode=" + intenseMode + ", intenseMode1H=" + intenseMode1H
				+ ", intenseModeHALFTIME=" + intenseModeHALFTIME + ", intenseModePENALTYANDYELLOW=" + intenseModePENALTYANDYELLOW
				+ ", intenseModeALINEACIONANDCAMBIOS=" + intenseModeALINEACIONANDCAMBIOS + ", intenseModeOFERTAPARTIDO=" + intenseModeOFERTAPARTIDO
				+ ", intenseModeTimeALI=" + intenseModeTimeALI + ", intenseModeTimePEN=" + intenseModeTimePEN + ", intenseModePENALTY="
				+ intenseModePENALTY + ", intenseModeALINEACION=" + intenseModeALINEACION + ", intenseModeYELLOW=" + intenseModeYELLOW
				+ ", intenseModeCAMBIOS=" + intenseModeCAMBIOS + "]";
	}

	/**
	 * Static accessor that returns the serialization constant; it is unrelated to any instance's
	 * data.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
