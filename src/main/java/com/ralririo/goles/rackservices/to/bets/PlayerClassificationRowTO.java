/*
 * Holds one row of a player classification as seven nullable values: row number, user name,
 * points, three score counters and global position. Equality and hash code are both built from
 * exactly these seven fields, treating null as an ordinary value, so two rows match only when
 * every field matches. Fields inherited from BaseTO take no part in either, since neither method
 * calls the superclass version.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

public class PlayerClassificationRowTO extends BaseTO {

	private static final long serialVersionUID = -7753360928988668747L;
	private Long rowNumber;	
	private String userName;
	private Long points;
	private Long scoreWin;
	private Long score1X2;
	private Long scoreLost;
	private Long globalPosition;
	
	
	
	public Long getRowNumber() {
		return rowNumber;
	}
	public void setRowNumber(Long rowNumber) {
		this.rowNumber = rowNumber;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public Long getPoints() {
		return points;
	}
	public void setPoints(Long points) {
		this.points = points;
	}
	public Long getScoreWin() {
		return scoreWin;
	}
	public void setScoreWin(Long scoreWin) {
		this.scoreWin = scoreWin;
	}
	
	public Long getScore1X2() {
		return score1X2;
	}
	public void setScore1X2(Long score1X2) {
		this.score1X2 = score1X2;
	}
	
	public Long getScoreLost() {
		return scoreLost;
	}
	public void setScoreLost(Long scoreLost) {
		this.scoreLost = scoreLost;
	}
	public Long getGlobalPosition() {
		return globalPosition;
	}
	public void setGlobalPosition(Long globalPosition) {
		this.globalPosition = globalPosition;
	}
	/**
	 * Folds each field in turn as result = 31 * result + fieldHash, with null adding 0, so field
	 * order matters; with every field null the result is 31 to the seventh power wrapped to int,
	 * 27512614111 becoming 1742810335.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((rowNumber == null) ? 0 : rowNumber.hashCode());
		result = prime * result
				+ ((userName == null) ? 0 : userName.hashCode());
		result = prime * result + ((points == null) ? 0 : points.hashCode());
		result = prime * result
				+ ((scoreWin == null) ? 0 : scoreWin.hashCode());
		result = prime * result
				+ ((score1X2 == null) ? 0 : score1X2.hashCode());
		result = prime * result + ((scoreLost == null) ? 0 : scoreLost.hashCode());
		result = prime * result
				+ ((globalPosition == null) ? 0 : globalPosition.hashCode());
		return result;
	}
	/**
	 * The getClass test means a subclass instance is never equal to a plain row even with
	 * identical fields. Each null-safe comparison covers the same field that hashCode uses, which
	 * keeps equal rows hashing alike.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PlayerClassificationRowTO other = (PlayerClassificationRowTO) obj;
		if (rowNumber == null) {
			if (other.rowNumber != null)
				return false;
		} else if (!rowNumber.equals(other.rowNumber))
			return false;
		if (userName == null) {
			if (other.userName != null)
				return false;
		} else if (!userName.equals(other.userName))
			return false;
		if (points == null) {
			if (other.points != null)
				return false;
		} else if (!points.equals(other.points))
			return false;
		if (scoreWin == null) {
			if (other.scoreWin != null)
				return false;
		} else if (!scoreWin.equals(other.scoreWin))
			return false;
		if (score1X2 == null) {
			if (other.score1X2 != null)
				return false;
		} else if (!score1X2.equals(other.score1X2))
			return false;
		if (scoreLost == null) {
			if (other.scoreLost != null)
				return false;
		} else if (!scoreLost.equals(other.scoreLost))
			return false;
		if (globalPosition == null) {
			if (other.globalPosition != null)
				return false;
		} else if (!globalPosition.equals(other.globalPosition))
			return false;
		return true;
	}

	/**
	 * Static accessor that returns the serialization constant; it does not depend on any instance
	 * state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
