package com.ralririo.goles.rackservices.to;

import java.util.Objects;

/**
 * Device and player a request is made for; either may be null.
 */
public class Requester extends BaseTO {

	private static final long serialVersionUID = 1739443552384596695L;

	private Long idDevice;
	private Long idPlayer;

	public Requester() {
	}

	public Requester(Long idDevice, Long idPlayer) {
		this.idDevice = idDevice;
		this.idPlayer = idPlayer;
	}

	public Long getIdDevice() {
		return idDevice;
	}

	public void setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
	}

	public Long getIdPlayer() {
		return idPlayer;
	}

	public void setIdPlayer(Long idPlayer) {
		this.idPlayer = idPlayer;
	}

	@Override
	public int hashCode() {
		return Objects.hash(idDevice, idPlayer);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Requester other = (Requester) obj;
		return Objects.equals(idDevice, other.idDevice) && Objects.equals(idPlayer, other.idPlayer);
	}
}
