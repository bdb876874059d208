/*
 * Deprecated query object holding four optional values: a start position, a row count, a
 * classification type and a temporality. The setters accept any value, including null, zero or
 * negative numbers, so any limit must be enforced by whatever reads the object.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

/**
 * Global Classification Transfer Object
 * 
 */
@Deprecated
public class GlobalClassificationTO extends BaseTO {

	/** Serial Version UID. */
	private static final long serialVersionUID = 7524202416450791958L;

	/**
	 * The positions and counts are Long while the type and temporality are Integer, so they cannot
	 * be swapped without a conversion.
	 */
	private Long startPosition;
	private Long rowCount;
	private Integer classificationType;
	private Integer temporality;

	public Long getStartPosition() {
		return startPosition;
	}

	public Long getRowCount() {
		return rowCount;
	}

	public Integer getClassificationType() {
		return classificationType;
	}

	public Integer getTemporality() {
		return temporality;
	}

	public void setStartPosition(Long startPosition) {
		this.startPosition = startPosition;
	}

	public void setRowCount(Long rowCount) {
		this.rowCount = rowCount;
	}

	public void setClassificationType(Integer classificationType) {
		this.classificationType = classificationType;
	}

	public void setTemporality(Integer temporality) {
		this.temporality = temporality;
	}

	@Override
	public String toString() {
		return "GlobalClassificationTO [startPosition=" + startPosition
				+ ", rowCount=" + rowCount + ", classificationType="
				+ classificationType + ", temporality=" + temporality + "]";
	}

}
