/*
 * Carries a player id, a classification type and a temporality code, all nullable, with plain
 * accessors and a toString listing the three values; the class is annotated deprecated.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

@Deprecated
public class PlayerClassificationTO extends BaseTO {

	private static final long serialVersionUID = 3887481777367426856L;

	private Long idPlayer;
	private Integer classificationType;
	private Integer temporality;

	public Long getIdPlayer() {
		return idPlayer;
	}

	public Integer getClassificationType() {
		return classificationType;
	}

	public Integer getTemporality() {
		return temporality;
	}

	public void setIdPlayer(Long idPlayer) {
		this.idPlayer = idPlayer;
	}

	public void setClassificationType(Integer classificationType) {
		this.classificationType = classificationType;
	}

	public void setTemporality(Integer temporality) {
		this.temporality = temporality;
	}

	/**
	 * String concatenation prints an unset field as the word null, so missing values still show up
	 * in the output.
	 */
	@Override
	public String toString() {
		return "PlayerClassificationTO [idPlayer=" + idPlayer + ", classificationType=" + classificationType
				+ ", temporality=" + temporality + "]";
	}

}
