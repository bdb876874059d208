/*
 * Carries one friend's details for display: ids, contact data, a name and photo date, a score kept
 * as text, point totals, two alert values and a combined match name and score string. Every field
 * is set and read only through its plain accessor, with no checks or derived values. The hashCode
 * and equals methods both cover all fourteen fields, listed in the same alphabetical order, so
 * equal objects always produce equal hashes. Anyone adding a field must add it to both methods, or
 * that rule stops holding.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

import java.util.Date;

public class FriendInfoTO extends BaseTO {

	/** Serial Version UID. */
	private static final long serialVersionUID = 5546928037409319281L;
	/**
	 * Every field uses a wrapper type, so null means "not set" and is handled as its own value by
	 * equals and hashCode.
	 */
	private Long idPlayer;
	private Long idContact;
	private String mobile;
	private String recordId;
	private String matchName;
	private String userName;
	/**
	 * The setter stores the caller's Date reference as given. If that Date is changed later, this
	 * object's hash changes too, which matters when the object sits in a hash-based collection.
	 */
	private Date photoDate;
	/**
	 * Kept as a String, so two scores match only when their text is exactly the same.
	 */
	private String score;
	private Integer pendingPoints;
	private Integer wonPoints;
	private Integer lostPoints;
	private Integer alertPost;
	private Integer alertBet;
	/**
	 * Stored independently of matchName and score. Nothing here builds it from them, so it can
	 * hold a value that disagrees with both.
	 */
	private String matchNameAndScore;

	public Long getIdPlayer() {
		return idPlayer;
	}

	public void setIdPlayer(Long idPlayer) {
		this.idPlayer = idPlayer;
	}

	public Long getIdContact() {
		return idContact;
	}

	public void setIdContact(Long idContact) {
		this.idContact = idContact;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getMatchName() {
		return matchName;
	}

	public void setMatchName(String matchName) {
		this.matchName = matchName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getPhotoDate() {
		return photoDate;
	}

	public void setPhotoDate(Date photoDate) {
		this.photoDate = photoDate;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public Integer getPendingPoints() {
		return pendingPoints;
	}

	public void setPendingPoints(Integer pendingPoints) {
		this.pendingPoints = pendingPoints;
	}

	public Integer getWonPoints() {
		return wonPoints;
	}

	public void setWonPoints(Integer wonPoints) {
		this.wonPoints = wonPoints;
	}

	public Integer getLostPoints() {
		return lostPoints;
	}

	public void setLostPoints(Integer lostPoints) {
		this.lostPoints = lostPoints;
	}

	public Integer getAlertPost() {
		return alertPost;
	}

	public void setAlertPost(Integer alertPost) {
		this.alertPost = alertPost;
	}

	public Integer getAlertBet() {
		return alertBet;
	}

	public void setAlertBet(Integer alertBet) {
		this.alertBet = alertBet;
	}
	
	public String getMatchNameAndScore() {
		return matchNameAndScore;
	}
	
	public void setMatchNameAndScore(String value) {
		matchNameAndScore = value;
	}

	/**
	 * Starts at 1 and, for each field, multiplies by 31 and adds that field's hash, with null
	 * counting as 0. The int arithmetic may overflow and wrap around. Example: alertBet 2 gives 31
	 * + 2 = 33, then a null alertPost gives 33 × 31 = 1023, and so on through the other twelve
	 * fields.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((alertBet == null) ? 0 : alertBet.hashCode());
		result = prime * result
				+ ((alertPost == null) ? 0 : alertPost.hashCode());
		result = prime * result
				+ ((idContact == null) ? 0 : idContact.hashCode());
		result = prime * result
				+ ((idPlayer == null) ? 0 : idPlayer.hashCode());
		result = prime * result
				+ ((lostPoints == null) ? 0 : lostPoints.hashCode());
		result = prime * result
				+ ((matchName == null) ? 0 : matchName.hashCode());
		result = prime
				* result
				+ ((matchNameAndScore == null) ? 0 : matchNameAndScore
						.hashCode());
		result = prime * result + ((mobile == null) ? 0 : mobile.hashCode());
		result = prime * result
				+ ((pendingPoints == null) ? 0 : pendingPoints.hashCode());
		result = prime * result
				+ ((photoDate == null) ? 0 : photoDate.hashCode());
		result = prime * result
				+ ((recordId == null) ? 0 : recordId.hashCode());
		result = prime * result + ((score == null) ? 0 : score.hashCode());
		result = prime * result + ((userName == null) ? 0 : userName.hashCode());
		result = prime * result
				+ ((wonPoints == null) ? 0 : wonPoints.hashCode());
		return result;
	}

	/**
	 * Returns false for null or for any object of a different runtime class, then compares field
	 * by field. Two nulls count as equal, and the method stops at the first field that differs.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FriendInfoTO other = (FriendInfoTO) obj;
		if (alertBet == null) {
			if (other.alertBet != null)
				return false;
		} else if (!alertBet.equals(other.alertBet))
			return false;
		if (alertPost == null) {
			if (other.alertPost != null)
				return false;
		} else if (!alertPost.equals(other.alertPost))
			return false;
		if (idContact == null) {
			if (other.idContact != null)
				return false;
		} else if (!idContact.equals(other.idContact))
			return false;
		if (idPlayer == null) {
			if (other.idPlayer != null)
				return false;
		} else if (!idPlayer.equals(other.idPlayer))
			return false;
		if (lostPoints == null) {
			if (other.lostPoints != null)
				return false;
		} else if (!lostPoints.equals(other.lostPoints))
			return false;
		if (matchName == null) {
			if (other.matchName != null)
				return false;
		} else if (!matchName.equals(other.matchName))
			return false;
		if (matchNameAndScore == null) {
			if (other.matchNameAndScore != null)
				return false;
		} else if (!matchNameAndScore.equals(other.matchNameAndScore))
			return false;
		if (mobile == null) {
			if (other.mobile != null)
				return false;
		} else if (!mobile.equals(other.mobile))
			return false;
		if (pendingPoints == null) {
			if (other.pendingPoints != null)
				return false;
		} else if (!pendingPoints.equals(other.pendingPoints))
			return false;
		if (photoDate == null) {
			if (other.photoDate != null)
				return false;
		} else if (!photoDate.equals(other.photoDate))
			return false;
		if (recordId == null) {
			if (other.recordId != null)
				return false;
		} else if (!recordId.equals(other.recordId))
			return false;
		if (score == null) {
			if (other.score != null)
				return false;
		} else if (!score.equals(other.score))
			return false;
		if (userName == null) {
			if (other.userName != null)
				return false;
		} else if (!userName.equals(other.userName))
			return false;
		if (wonPoints == null) {
			if (other.wonPoints != null)
				return false;
		} else if (!wonPoints.equals(other.wonPoints))
			return false;
		return true;
	}

	/**
	 * Static accessor that returns the class's serialization id constant; it reads no instance
	 * state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
