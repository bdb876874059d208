/*
 * Carries a player id and a contact id as a serializable transfer object, with value equality over
 * both. BaseTO state plays no part, because neither hashCode nor equals calls super.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

public class PlayerBetsInfoTO extends BaseTO{
	private static final long serialVersionUID = 7274217895100559276L;
	
	private Long idPlayer;
	private Long idContact;
	
	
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
	
	/**
	 * Folds the two nullable ids with multiplier 31, counting null as 0. For idPlayer 5 and
	 * idContact 7 the result is 31*(31*1+5)+7 = 1123.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idPlayer == null) ? 0 : idPlayer.hashCode());
		result = prime * result + ((idContact == null) ? 0 : idContact.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PlayerBetsInfoTO other = (PlayerBetsInfoTO) obj;
		if (idPlayer == null) {
			if (other.idPlayer != null)
				return false;
		} else if (!idPlayer.equals(other.idPlayer))
			return false;
		// The contact id is read through its getter while idPlayer is read directly. The getter
		// only returns the field, so both paths give the same value.
		if (getIdContact() == null) {
			if (other.getIdContact() != null)
				return false;
		} else if (!getIdContact().equals(other.getIdContact()))
			return false;		
		
		return true;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
