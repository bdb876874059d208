/*
 * Holds one row of a global classification: a display name, a point total, a count of played
 * matches, a position and a temporality value. All values are wrapper types, so any of them can be
 * null, and toString prints null fields as "null". No equals or hashCode is defined here, and this
 * class, unlike its neighbours, is not marked deprecated.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

/**
 * Global Classification result Transfer Object
 * 
 */
public class GlobalClassificationResultTO extends BaseTO {

	/** Serial Version UID. */
	private static final long serialVersionUID = -5692348106627471820L;

	private String displayName;
	/**
	 * Points and position are Long while played matches and temporality are Integer; the setters
	 * take each as given, with no range or ordering check.
	 */
	private Long points;
	private Integer playedMatches;
	private Long position;
	private Integer temporality;

	public String getDisplayName() {
		return displayName;
	}

	public Long getPoints() {
		return points;
	}

	public Integer getPlayedMatches() {
		return playedMatches;
	}

	public Long getPosition() {
		return position;
	}

	public Integer getTemporality() {
		return temporality;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setPoints(Long points) {
		this.points = points;
	}

	public void setPlayedMatches(Integer playedMatches) {
		this.playedMatches = playedMatches;
	}

	public void setPosition(Long position) {
		this.position = position;
	}

	public void setTemporality(Integer temporality) {
		this.temporality = temporality;
	}

	@Override
	public String toString() {
		return "GlobalClassificationResultTO [displayName=" + displayName
				+ ", points=" + points + ", playedMatches=" + playedMatches
				+ ", position=" + position + ", temporality=" + temporality
				+ "]";
	}

}
