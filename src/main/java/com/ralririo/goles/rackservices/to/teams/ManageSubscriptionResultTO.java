/*
 * Reply to a subscription request. It holds the same idSML, idAllEvents, idMatch, idTeam, negation
 * and requester fields as ManageSubscriptionTO, has no hash field, and adds idSubscription. It
 * only stores and returns values, with no checks.
 */
package com.ralririo.goles.rackservices.to.teams;

import com.ralririo.goles.rackservices.to.Requester;
import com.ralririo.goles.rackservices.to.ResultBaseTO;

/**
 * A subscription as the server stored it.
 */
public class ManageSubscriptionResultTO extends ResultBaseTO {

	private static final long serialVersionUID = -3267754329254884489L;

	/**
	 * This is the one field the request type lacks.
	 */
	private Long idSubscription;
	private Long idSML;
	private Long idAllEvents;
	private Long idMatch;
	private Long idTeam;
	/**
	 * Every field here is boxed, so any of them reads as null until its setter runs; callers that
	 * unbox must check for null first.
	 */
	private Integer negation;
	private Requester requester;

	public Long getIdSubscription() {
		return idSubscription;
	}

	public void setIdSubscription(Long idSubscription) {
		this.idSubscription = idSubscription;
	}

	public Long getIdSML() {
		return idSML;
	}

	public void setIdSML(Long idSML) {
		this.idSML = idSML;
	}

	public Long getIdAllEvents() {
		return idAllEvents;
	}

	public void setIdAllEvents(Long idAllEvents) {
		this.idAllEvents = idAllEvents;
	}

	public Long getIdMatch() {
		return idMatch;
	}

	public void setIdMatch(Long idMatch) {
		this.idMatch = idMatch;
	}

	public Long getIdTeam() {
		return idTeam;
	}

	public void setIdTeam(Long idTeam) {
		this.idTeam = idTeam;
	}

	public Integer getNegation() {
		return negation;
	}

	public void setNegation(Integer negation) {
		this.negation = negation;
	}

	public Requester getRequester() {
		return requester;
	}

	public void setRequester(Requester requester) {
		this.requester = requester;
	}
}
