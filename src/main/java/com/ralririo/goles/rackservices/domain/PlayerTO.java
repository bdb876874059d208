package com.ralririo.goles.rackservices.domain;

import com.ralririo.goles.rackservices.to.BaseTO;

/**
 * A player.
 */
public class PlayerTO extends BaseTO {

	private static final long serialVersionUID = -3196725921109904760L;

	private Long idPlayer;

	public Long getIdPlayer() {
		return idPlayer;
	}

	public void setIdPlayer(Long idPlayer) {
		this.idPlayer = idPlayer;
	}
}
