package com.ralririo.goles.rackservices.to.device;

import com.ralririo.goles.rackservices.domain.PlayerTO;
import com.ralririo.goles.rackservices.to.ResultBaseTO;

/**
 * A player's profile.
 */
public class PlayerInfoResultTO extends ResultBaseTO {

	private static final long serialVersionUID = 631200871636111610L;

	private PlayerTO playerInfo;

	public PlayerTO getPlayerInfo() {
		return playerInfo;
	}

	public void setPlayerInfo(PlayerTO playerInfo) {
		this.playerInfo = playerInfo;
	}
}
