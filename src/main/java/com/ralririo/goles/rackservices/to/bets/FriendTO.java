/*
 * Deprecated request object that carries only a player id and a device id, both nullable Longs
 * with plain accessors; toString prints both, and a null prints as "null".
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

@Deprecated
public class FriendTO extends BaseTO{

	/** Serial Version UID. */
	private static final long serialVersionUID = -4780404980525525535L;

	private Long idPlayer;
	private Long idDevice;
	
	public Long getIdPlayer() {
		return idPlayer;
	}

	public void setIdPlayer(Long idPlayer) {
		this.idPlayer = idPlayer;
	}

	public Long getIdDevice() {
		return idDevice;
	}

	public void setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
	}

	@Override
	public String toString() {
		return "FriendTO [idPlayer=" + idPlayer + ", idDevice=" + idDevice
				+ "]";
	}
	
}
