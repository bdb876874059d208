/*
 * One classification row for a player: a player id with points, played matches, position and an
 * Integer temporality whose values are not defined here. It declares no equals or hashCode, so
 * equality comes from the parent chain. toString lists all five fields, printing null for any that
 * are unset.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

public class FriendClassificationResultTO extends BaseTO{

	private static final long serialVersionUID = -2087961054987486152L;
	
	private Long idPlayer;
	private Long points;
	private Integer playedMatches;
	private Long position;
	/**
	 * Boxed like the other fields, so an unset value is null rather than 0.
	 */
	private Integer temporality;
	
	public Long getIdPlayer() {
		return idPlayer;
	}
	public Long getPoints() {
		return points;
	}
	public Integer getPlayedMatches() {
		return playedMatches;
	}
	public Long getPosition() {
		return position;
	}
	public Integer getTemporality() {
		return temporality;
	}
	public void setIdPlayer(Long idPlayer) {
		this.idPlayer = idPlayer;
	}
	public void setPoints(Long points) {
		this.points = points;
	}
	public void setPlayedMatches(Integer playedMatches) {
		this.playedMatches = playedMatches;
	}
	public void setPosition(Long position) {
		this.position = position;
	}
	public void setTemporality(Integer temporality) {
		this.temporality = temporality;
	}
	@Override
	public String toString() {
		return "FriendClassificationResultTO [idPlayer=" + idPlayer + ", points=" + points + ", playedMatches="
				+ playedMatches + ", position=" + position + ", temporality=" + temporality + "]";
	}
	
	
	
}
