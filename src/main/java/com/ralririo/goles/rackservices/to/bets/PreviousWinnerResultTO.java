/*
 * Describes a previous winner as a display name plus three integer codes: temporality, group type
 * and classification type. It offers only accessors and toString, with no equality override.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

public class PreviousWinnerResultTO extends BaseTO {

	private static final long serialVersionUID = 8280595305647604500L;

	
	private String displayName;
	private Integer temporality;
	private Integer groupType;
	private Integer classificationType;	


	public String getDisplayName() {
		return displayName;
	}
	public Integer getTemporality() {
		return temporality;
	}
	public Integer getGroupType() {
		return groupType;
	}
	public Integer getClassificationType() {
		return classificationType;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setTemporality(Integer temporality) {
		this.temporality = temporality;
	}
	public void setGroupType(Integer groupType) {
		this.groupType = groupType;
	}
	public void setClassificationType(Integer classificationType) {
		this.classificationType = classificationType;
	}
	
	/**
	 * Lists all four fields in declaration order; unset fields appear as null rather than being
	 * left out.
	 */
	@Override
	public String toString() {
		return "PreviousWinnerResultTO [displayName=" + displayName + ", temporality=" + temporality + ", groupType="
				+ groupType + ", classificationType=" + classificationType + "]";
	}
	
}
