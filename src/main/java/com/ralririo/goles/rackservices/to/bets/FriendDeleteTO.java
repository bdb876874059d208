/*
 * Carries two Long ids, one for a player and one for a player friend, as a deprecated ResultBaseTO
 * subclass. It only stores and prints these values, and either may be null.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

@Deprecated
public class FriendDeleteTO extends ResultBaseTO{

	private static final long serialVersionUID = 4510327419325616050L;

	private Long idPlayer;
	private Long idPlayerFriend;
	
	public Long getIdPlayer() {
		return idPlayer;
	}
	public Long getIdPlayerFriend() {
		return idPlayerFriend;
	}
	public void setIdPlayer(Long idPlayer) {
		this.idPlayer = idPlayer;
	}
	public void setIdPlayerFriend(Long idPlayerFriend) {
		this.idPlayerFriend = idPlayerFriend;
	}
	@Override
	public String toString() {
		return "FriendDeleteTO [idPlayer=" + idPlayer + ", idPlayerFriend=" + idPlayerFriend + "]";
	}
	
	
	
}
