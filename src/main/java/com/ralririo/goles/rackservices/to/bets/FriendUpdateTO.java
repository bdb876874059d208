/*
 * Deprecated object that carries a player id, a friend's player id, an alert value and a display
 * name, all stored exactly as set with no checks on them. It extends the shared result base type
 * but adds no behaviour beyond its accessors and a toString that prints all four fields.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

@Deprecated
public class FriendUpdateTO extends ResultBaseTO{

	/** Serial Version UID. */
	private static final long serialVersionUID = 4510327419325616050L;

	private Long idPlayer;
	private Long idPlayerFriend;
	private Integer alertBet;
	private String displayName;

	public Long getIdPlayer() {
		return idPlayer;
	}

	public Long getIdPlayerFriend() {
		return idPlayerFriend;
	}

	public Integer getAlertBet() {
		return alertBet;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setIdPlayer(Long idPlayer) {
		this.idPlayer = idPlayer;
	}

	public void setIdPlayerFriend(Long idPlayerFriend) {
		this.idPlayerFriend = idPlayerFriend;
	}

	public void setAlertBet(Integer alertBet) {
		this.alertBet = alertBet;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public String toString() {
		return "FriendUpdateTO [idPlayer=" + idPlayer + ", idPlayerFriend="
				+ idPlayerFriend + ", alertBet=" + alertBet + ", displayName="
				+ displayName + "]";
	}

}
