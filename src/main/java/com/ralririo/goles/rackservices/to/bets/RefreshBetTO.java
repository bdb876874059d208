/*
 * Carries one bet's refresh data: player, match and bet ids plus local and visitor scores, all as
 * nullable Long values. Equality and hash code cover all five fields, null-safe, so two instances
 * match only when every id and score matches. The class is annotated deprecated.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

@Deprecated
public class RefreshBetTO extends BaseTO {

	private static final long serialVersionUID = -5024428706516687218L;
	private Long idPlayer;
	
	private Long idMatch;
	
	private Long scoreLocal;
	
	private Long scoreVisitor;
	
	private Long idBet;

	
	public Long getIdPlayer() {
		return idPlayer;
	}

	public void setIdPlayer(Long idPlayer) {
		this.idPlayer = idPlayer;
	}

	public Long getIdMatch() {
		return idMatch;
	}

	public void setIdMatch(Long idMatch) {
		this.idMatch = idMatch;
	}

	public Long getScoreLocal() {
		return scoreLocal;
	}

	public void setScoreLocal(Long scoreLocal) {
		this.scoreLocal = scoreLocal;
	}

	public Long getScoreVisitor() {
		return scoreVisitor;
	}

	public void setScoreVisitor(Long scoreVisitor) {
		this.scoreVisitor = scoreVisitor;
	}

	public Long getIdBet() {
		return idBet;
	}

	public void setIdBet(Long idBet) {
		this.idBet = idBet;
	}

	/**
	 * Fields are folded in the order idBet, idMatch, idPlayer, scoreLocal, scoreVisitor as result
	 * = 31 * result + hash. For example, with idBet = 1 and the rest null, the first step gives 31
	 * + 1 = 32, and the four null steps multiply it by 31 to the fourth power: 32 * 923521 =
	 * 29552672.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idBet == null) ? 0 : idBet.hashCode());
		result = prime * result + ((idMatch == null) ? 0 : idMatch.hashCode());
		result = prime * result + ((idPlayer == null) ? 0 : idPlayer.hashCode());
		result = prime * result + ((scoreLocal == null) ? 0 : scoreLocal.hashCode());
		result = prime * result + ((scoreVisitor == null) ? 0 : scoreVisitor.hashCode());
		return result;
	}

	/**
	 * Scores are compared with Long.equals, so a score of 0 and an unset score count as different.
	 * The getClass test keeps subclass instances from ever matching.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RefreshBetTO other = (RefreshBetTO) obj;
		if (idBet == null) {
			if (other.idBet != null)
				return false;
		} else if (!idBet.equals(other.idBet))
			return false;
		if (idMatch == null) {
			if (other.idMatch != null)
				return false;
		} else if (!idMatch.equals(other.idMatch))
			return false;
		if (idPlayer == null) {
			if (other.idPlayer != null)
				return false;
		} else if (!idPlayer.equals(other.idPlayer))
			return false;
		if (scoreLocal == null) {
			if (other.scoreLocal != null)
				return false;
		} else if (!scoreLocal.equals(other.scoreLocal))
			return false;
		if (scoreVisitor == null) {
			if (other.scoreVisitor != null)
				return false;
		} else if (!scoreVisitor.equals(other.scoreVisitor))
			return false;
		return true;
	}



	/**
	 * Static accessor that returns the serialization constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * The output order here (idPlayer, idBet, idMatch, scores) differs from the order used by
	 * equals and hashCode; the order has no effect on either method.
	 */
	@Override
	public String toString() {
		return "RefreshBetTO [idPlayer=" + idPlayer + ", idBet=" + idBet + ", idMatch=" + idMatch + ", scoreLocal="
				+ scoreLocal + ", scoreVisitor=" + scoreVisitor + "]";
	}

}
