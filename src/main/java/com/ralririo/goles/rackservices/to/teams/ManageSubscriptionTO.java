/*
 * Request bean for a subscription, carrying a hash, four Long ids, a negation value and the
 * Requester. equals and hashCode both use exactly these seven fields, so two requests built with
 * the same values match as map or cache keys. Fields inherited from BaseTO take no part in either.
 * All fields are mutable, so a request must not be changed while it serves as a key, or its hash
 * no longer finds the entry.
 */
package com.ralririo.goles.rackservices.to.teams;

import com.ralririo.goles.rackservices.to.BaseTO;
import com.ralririo.goles.rackservices.to.Requester;

import java.util.Objects;

/**
 * Subscribes a device to the events (bits of idAllEvents) of a team or a match; equal requests
 * share a cache entry.
 */
public class ManageSubscriptionTO extends BaseTO {

	private static final long serialVersionUID = -5659905464375259376L;

	private String hash;
	private Long idSML;
	private Long idAllEvents;
	private Long idMatch;
	private Long idTeam;
	private Integer negation;
	private Requester requester;

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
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

	/**
	 * Objects.hash runs over the same seven fields that equals compares, with null fields hashing
	 * as 0, which keeps hashCode consistent with equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(hash, idSML, idAllEvents, idMatch, idTeam, negation, requester);
	}

	/**
	 * This uses getClass rather than instanceof, so an instance of a subclass never equals a
	 * ManageSubscriptionTO, even with equal fields. Objects.equals lets two null fields match, and
	 * the requester comparison depends on Requester's own equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ManageSubscriptionTO other = (ManageSubscriptionTO) obj;
		return Objects.equals(hash, other.hash) && Objects.equals(idSML, other.idSML)
				&& Objects.equals(idAllEvents, other.idAllEvents) && Objects.equals(idMatch, other.idMatch)
				&& Objects.equals(idTeam, other.idTeam) && Objects.equals(negation, other.negation)
				&& Objects.equals(requester, other.requester);
	}
}
