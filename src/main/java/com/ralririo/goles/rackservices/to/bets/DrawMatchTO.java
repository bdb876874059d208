/*
 * Describes one match: its id, name and day, the local and visitor team names and ids, a numeric
 * state, and a flag for an unconfirmed date. It is a plain bean filled through its setters and
 * nested inside FixtureBetTO match lists, where this class's equals decides whether two such lists
 * are equal. All nine fields take part in both equals and hashCode, so the two methods stay
 * consistent.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

import java.util.Date;

public class DrawMatchTO extends BaseTO{

	
	private static final long serialVersionUID = -8985875311878317858L;
	private Long idMatch;
	private String nameMatch;
	private Date dayMatch;
	private String teamLocal;
	private String teamVisitor;
	private Long idTeamLocal;
	private Long idTeamVisitor;
	/**
	 * Kept as a Long code whose meaning is not defined here; equals compares it by value, so two
	 * distinct boxed 2L objects still match.
	 */
	private Long stateMatch;
	/**
	 * Public and primitive, so it defaults to false and can be changed without the setter; the
	 * getter uses the is-prefix that bean tools expect for boolean properties.
	 */
	public boolean dateMatchNotConfirmed;
	
	
	public Long getIdMatch() {
		return idMatch;
	}
	public void setIdMatch(Long idMatch) {
		this.idMatch = idMatch;
	}
	public String getNameMatch() {
		return nameMatch;
	}
	public void setNameMatch(String nameMatch) {
		this.nameMatch = nameMatch;
	}
	public Date getDayMatch() {
		return dayMatch;
	}
	public void setDayMatch(Date dayMatch) {
		this.dayMatch = dayMatch;
	}
	
	
	public String getTeamLocal() {
		return teamLocal;
	}
	public void setTeamLocal(String teamLocal) {
		this.teamLocal = teamLocal;
	}
	public String getTeamVisitor() {
		return teamVisitor;
	}
	public void setTeamVisitor(String teamVisitor) {
		this.teamVisitor = teamVisitor;
	}
	public Long getIdTeamLocal() {
		return idTeamLocal;
	}
	public void setIdTeamLocal(Long idTeamLocal) {
		this.idTeamLocal = idTeamLocal;
	}
	public Long getIdTeamVisitor() {
		return idTeamVisitor;
	}
	public void setIdTeamVisitor(Long idTeamVisitor) {
		this.idTeamVisitor = idTeamVisitor;
	}
	public Long getStateMatch() {
		return stateMatch;
	}
	public void setStateMatch(Long stateMatch) {
		this.stateMatch = stateMatch;
	}
	public boolean isDateMatchNotConfirmed() {
		return dateMatchNotConfirmed;
	}
	public void setDateMatchNotConfirmed(boolean dateMatchNotConfirmed) {
		this.dateMatchNotConfirmed = dateMatchNotConfirmed;
	}
	
	/**
	 * Same 31-multiplier fold as the other transfer objects, but the boolean contributes 1231 when
	 * true and 1237 when false, as Boolean.hashCode does. For example, false gives 31 * 1 + 1237 =
	 * 1268 before the eight nullable fields are folded in, and int overflow during the fold simply
	 * wraps around.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (dateMatchNotConfirmed ? 1231 : 1237);
		result = prime * result + ((dayMatch == null) ? 0 : dayMatch.hashCode());
		result = prime * result + ((idMatch == null) ? 0 : idMatch.hashCode());
		result = prime * result + ((idTeamLocal == null) ? 0 : idTeamLocal.hashCode());
		result = prime * result + ((idTeamVisitor == null) ? 0 : idTeamVisitor.hashCode());
		result = prime * result + ((nameMatch == null) ? 0 : nameMatch.hashCode());
		result = prime * result + ((stateMatch == null) ? 0 : stateMatch.hashCode());
		result = prime * result + ((teamLocal == null) ? 0 : teamLocal.hashCode());
		result = prime * result + ((teamVisitor == null) ? 0 : teamVisitor.hashCode());
		return result;
	}
	/**
	 * Checks the primitive flag first, since it needs no null handling, then each nullable field,
	 * returning false at the first mismatch. The exact-class check means a subclass never compares
	 * equal to this type.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DrawMatchTO other = (DrawMatchTO) obj;
		if (dateMatchNotConfirmed != other.dateMatchNotConfirmed)
			return false;
		if (dayMatch == null) {
			if (other.dayMatch != null)
				return false;
		} else if (!dayMatch.equals(other.dayMatch))
			return false;
		if (idMatch == null) {
			if (other.idMatch != null)
				return false;
		} else if (!idMatch.equals(other.idMatch))
			return false;
		if (idTeamLocal == null) {
			if (other.idTeamLocal != null)
				return false;
		} else if (!idTeamLocal.equals(other.idTeamLocal))
			return false;
		if (idTeamVisitor == null) {
			if (other.idTeamVisitor != null)
				return false;
		} else if (!idTeamVisitor.equals(other.idTeamVisitor))
			return false;
		if (nameMatch == null) {
			if (other.nameMatch != null)
				return false;
		} else if (!nameMatch.equals(other.nameMatch))
			return false;
		if (stateMatch == null) {
			if (other.stateMatch != null)
				return false;
		} else if (!stateMatch.equals(other.stateMatch))
			return false;
		if (teamLocal == null) {
			if (other.teamLocal != null)
				return false;
		} else if (!teamLocal.equals(other.teamLocal))
			return false;
		if (teamVisitor == null) {
			if (other.teamVisitor != null)
				return false;
		} else if (!teamVisitor.equals(other.teamVisitor))
			return false;
		return true;
	}
	
	
}
