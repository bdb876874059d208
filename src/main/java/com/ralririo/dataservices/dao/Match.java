/*
 * Holds one match's values as a mutable bean: team, fixture and match ids, several dates, both
 * scores, names, a state code, minutes and a subscription count, each read and written through a
 * plain getter and setter pair. Equality and hashing cover eighteen fields, which is every field
 * except subscriptions, and toString lists the same eighteen. Nothing is checked or derived when a
 * value is set. Any field may therefore be null, apart from DateMatchNotConfirmed, which is a
 * primitive int starting at 0.
 */
package com.ralririo.dataservices.dao;

import java.util.Date;

public class Match {
	/**
	 * Ids are boxed Long values, so a Match that is built but not filled holds null ids; equals
	 * and hashCode treat null as a value of its own.
	 */
	private Long idMatch;
	private Long idTeamLocal;
	private Long idTeamVisitor;
	private Long idFixture;
	/**
	 * Fields starting with a capital letter are set without this, because their setters'
	 * lower-case parameter names differ from them only in case.
	 */
	private Date ReferenceDate;
	private Date DateMatch;
	private Integer scoreLocal;
	private Integer scoreVisitor;
	private String listTV;
	private Date NotifiedDateMatch;
	private Date OfferNotifiedDateMatch;
	/**
	 * This is a primitive int, so it is 0 on a new Match and can never be null. Its own value is
	 * added straight into the hash.
	 */
	private int DateMatchNotConfirmed;
	private String nameMatch;
	private Date dateStart;
	private Integer matchState;
	private String nameLocal;
	private String nameVisitor;
	private Integer minutes;
	/**
	 * subscriptions is left out of equals, hashCode and toString, so two matches that differ only
	 * in this count are equal and hash alike.
	 */
	private Long subscriptions;
	
	public Long getIdMatch() {
		return idMatch;
	}
	public void setIdMatch(Long idMatch) {
		this.idMatch = idMatch;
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
	public Long getIdFixture() {
		return idFixture;
	}
	public void setIdFixture(Long idFixture) {
		this.idFixture = idFixture;
	}
	/**
	 * Returns the stored Date instance itself, so a caller that changes it also changes this
	 * match's equality and hash; the other Date getters behave the same way.
	 */
	public Date getDateMatch() {
		return DateMatch;
	}
	public void setDateMatch(Date dateMatch) {
		DateMatch = dateMatch;
	}
	public Integer getScoreLocal() {
		return scoreLocal;
	}
	public void setScoreLocal(Integer scoreLocal) {
		this.scoreLocal = scoreLocal;
	}
	public Integer getScoreVisitor() {
		return scoreVisitor;
	}
	public void setScoreVisitor(Integer scoreVisitor) {
		this.scoreVisitor = scoreVisitor;
	}
	public String getListTV() {
		return listTV;
	}
	public void setListTV(String listTV) {
		this.listTV = listTV;
	}
	public Date getNotifiedDateMatch() {
		return NotifiedDateMatch;
	}
	public void setNotifiedDateMatch(Date notifiedDateMatch) {
		NotifiedDateMatch = notifiedDateMatch;
	}
	public Date getOfferNotifiedDateMatch() {
		return OfferNotifiedDateMatch;
	}
	public void setOfferNotifiedDateMatch(Date offerNotifiedDateMatch) {
		OfferNotifiedDateMatch = offerNotifiedDateMatch;
	}
	public int getDateMatchNotConfirmed() {
		return DateMatchNotConfirmed;
	}
	public void setDateMatchNotConfirmed(int dateMatchNotConfirmed) {
		DateMatchNotConfirmed = dateMatchNotConfirmed;
	}
	public String getNameMatch() {
		return nameMatch;
	}
	public void setNameMatch(String nameMatch) {
		this.nameMatch = nameMatch;
	}
	public Date getDateStart() {
		return dateStart;
	}
	public Integer getMatchState() {
		return matchState;
	}
	public String getNameLocal() {
		return nameLocal;
	}
	public String getNameVisitor() {
		return nameVisitor;
	}
	public void setDateStart(Date dateStart) {
		this.dateStart = dateStart;
	}
	public void setMatchState(Integer matchState) {
		this.matchState = matchState;
	}
	public void setNameLocal(String nameLocal) {
		this.nameLocal = nameLocal;
	}
	public void setNameVisitor(String nameVisitor) {
		this.nameVisitor = nameVisitor;
	}
	public Integer getMinutes() {
		return minutes;
	}
	public void setMinutes(Integer minutes) {
		this.minutes = minutes;
	}
	
	public Date getReferenceDate() {
		return ReferenceDate;
	}
	public void setReferenceDate(Date referenceDate) {
		ReferenceDate = referenceDate;
	}
	
	public Long getSubscriptions() {
		return subscriptions;
	}
	
	public void setSubscriptions(Long subscriptions) {
		this.subscriptions = subscriptions;
	}
	/**
	 * Folds the same eighteen fields that equals compares, using multiplier 31 from a start of 1
	 * and 0 for each null, so equal matches always hash alike. For example, with every field null
	 * or 0, each step only multiplies by 31, giving 31 to the eighteenth power wrapped to int.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((DateMatch == null) ? 0 : DateMatch.hashCode());
		result = prime * result + DateMatchNotConfirmed;
		result = prime * result + ((NotifiedDateMatch == null) ? 0 : NotifiedDateMatch.hashCode());
		result = prime * result + ((OfferNotifiedDateMatch == null) ? 0 : OfferNotifiedDateMatch.hashCode());
		result = prime * result + ((ReferenceDate == null) ? 0 : ReferenceDate.hashCode());
		result = prime * result + ((dateStart == null) ? 0 : dateStart.hashCode());
		result = prime * result + ((idFixture == null) ? 0 : idFixture.hashCode());
		result = prime * result + ((idMatch == null) ? 0 : idMatch.hashCode());
		result = prime * result + ((idTeamLocal == null) ? 0 : idTeamLocal.hashCode());
		result = prime * result + ((idTeamVisitor == null) ? 0 : idTeamVisitor.hashCode());
		result = prime * result + ((listTV == null) ? 0 : listTV.hashCode());
		result = prime * result + ((matchState == null) ? 0 : matchState.hashCode());
		result = prime * result + ((minutes == null) ? 0 : minutes.hashCode());
		result = prime * result + ((nameLocal == null) ? 0 : nameLocal.hashCode());
		result = prime * result + ((nameMatch == null) ? 0 : nameMatch.hashCode());
		result = prime * result + ((nameVisitor == null) ? 0 : nameVisitor.hashCode());
		result = prime * result + ((scoreLocal == null) ? 0 : scoreLocal.hashCode());
		result = prime * result + ((scoreVisitor == null) ? 0 : scoreVisitor.hashCode());
		return result;
	}
	/**
	 * Requires the exact same class, so an instance of a subclass never equals a plain Match. It
	 * then compares the eighteen fields one by one, treats two nulls as equal, and returns false
	 * at the first difference.
	 */
	@Override
	public boolean equals(Object obj) {
		// A same-reference shortcut that skips the field walk entirely.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail here, because the class check above has already matched.
		Match other = (Match) obj;
		if (DateMatch == null) {
			if (other.DateMatch != null)
				return false;
		} else if (!DateMatch.equals(other.DateMatch))
			return false;
		// Compared with != because it is a primitive; every other field goes through a null check
		// and then equals.
		if (DateMatchNotConfirmed != other.DateMatchNotConfirmed)
			return false;
		if (NotifiedDateMatch == null) {
			if (other.NotifiedDateMatch != null)
				return false;
		} else if (!NotifiedDateMatch.equals(other.NotifiedDateMatch))
			return false;
		if (OfferNotifiedDateMatch == null) {
			if (other.OfferNotifiedDateMatch != null)
				return false;
		} else if (!OfferNotifiedDateMatch.equals(other.OfferNotifiedDateMatch))
			return false;
		if (ReferenceDate == null) {
			if (other.ReferenceDate != null)
				return false;
		} else if (!ReferenceDate.equals(other.ReferenceDate))
			return false;
		if (dateStart == null) {
			if (other.dateStart != null)
				return false;
		} else if (!dateStart.equals(other.dateStart))
			return false;
		if (idFixture == null) {
			if (other.idFixture != null)
				return false;
		} else if (!idFixture.equals(other.idFixture))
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
		if (listTV == null) {
			if (other.listTV != null)
				return false;
		} else if (!listTV.equals(other.listTV))
			return false;
		if (matchState == null) {
			if (other.matchState != null)
				return false;
		} else if (!matchState.equals(other.matchState))
			return false;
		if (minutes == null) {
			if (other.minutes != null)
				return false;
		} else if (!minutes.equals(other.minutes))
			return false;
		if (nameLocal == null) {
			if (other.nameLocal != null)
				return false;
		} else if (!nameLocal.equals(other.nameLocal))
			return false;
		if (nameMatch == null) {
			if (other.nameMatch != null)
				return false;
		} else if (!nameMatch.equals(other.nameMatch))
			return false;
		if (nameVisitor == null) {
			if (other.nameVisitor != null)
				return false;
		} else if (!nameVisitor.equals(other.nameVisitor))
			return false;
		if (scoreLocal == null) {
			if (other.scoreLocal != null)
				return false;
		} else if (!scoreLocal.equals(other.scoreLocal))
			return false;
		if (scoreVisitor == null) {
			if (other.scoreVisitor != null)
				return false;
		} else if (!scoreVisitor.equals(other.scoreVisitor))
			return false;
		return true;
	}
	
	/**
	 * Lists every field except subscriptions; Date values appear through Date's own toString, and
	 * unset fields appear as null.
	 */
	@Override
	public String toString() {
		return "Match [idMatch=" + idMatch + ", idTeamLocal=" + idTeamLocal + ", idTeamVisitor=" + idTeamVisitor
				+ ", idFixture=" + idFixture + ", DateMatch=" + DateMatch + ", scoreLocal=" + scoreLocal
				+ ", scoreVisitor=" + scoreVisitor + ", listTV=" + listTV + ", NotifiedDateMatch=" + NotifiedDateMatch
				+ ", OfferNotifiedDateMatch=" + OfferNotifiedDateMatch + ", DateMatchNotConfirmed="
				+ DateMatchNotConfirmed + ", nameMatch=" + nameMatch + ", dateStart=" + dateStart + ", matchState="
				+ matchState + ", nameLocal=" + nameLocal + ", nameVisitor=" + nameVisitor + ", minutes=" + minutes
				+ ", ReferenceDate=" + ReferenceDate + "]";
	}
	
	
	
	
}
