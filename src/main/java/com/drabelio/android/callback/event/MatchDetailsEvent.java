/*
 * Groups a match with three subscriptions (local team, visitor team and match), a tv text and its
 * event and lineup lists into one value object. The constructor fills all seven fields at once,
 * and each field also has a plain getter and setter.
 */
package com.drabelio.android.callback.event;

import com.drabelio.android.dao.EventOfMatch;
import com.drabelio.android.dao.LineUp;
import com.drabelio.android.dao.Match;
import com.drabelio.android.dao.Subscription;

import java.util.List;

/**
 * Event on match details
 * */
public class MatchDetailsEvent {
	/**
	 * These fields have package access, so other classes in this package can read or change them
	 * without going through the accessors.
	 */
	Match match;
	Subscription subscriptionTeamLocal;
	Subscription subscriptionTeamVisitor;
	Subscription subscriptionMatch;
	String tvMatchs;
	List<EventOfMatch> eventsOfMatch;
	List<LineUp> lineups;

	public Match getMatch() {
		return match;
	}

	public void setMatch(Match match) {
		this.match = match;
	}

	public Subscription getSubscriptionTeamLocal() {
		return subscriptionTeamLocal;
	}

	public void setSubscriptionTeamLocal(Subscription subscriptionTeamLocal) {
		this.subscriptionTeamLocal = subscriptionTeamLocal;
	}

	public Subscription getSubscriptionTeamVisitor() {
		return subscriptionTeamVisitor;
	}

	public void setSubscriptionTeamVisitor(Subscription subscriptionTeamVisitor) {
		this.subscriptionTeamVisitor = subscriptionTeamVisitor;
	}

	public Subscription getSubscriptionMatch() {
		return subscriptionMatch;
	}

	public void setSubscriptionMatch(Subscription subscriptionMatch) {
		this.subscriptionMatch = subscriptionMatch;
	}

	public String getTvMatchs() {
		return tvMatchs;
	}

	public void setTvMatchs(String tvMatchs) {
		this.tvMatchs = tvMatchs;
	}

	public List<EventOfMatch> getEventsOfMatch() {
		return eventsOfMatch;
	}

	/**
	 * Replaces the stored reference rather than copying the list, so later changes the caller
	 * makes to that list show through this event.
	 */
	public void setEventsOfMatch(List<EventOfMatch> eventsOfMatch) {
		this.eventsOfMatch = eventsOfMatch;
	}

	public List<LineUp> getLineups() {
		return lineups;
	}

	public void setLineups(List<LineUp> lineups) {
		this.lineups = lineups;
	}

	/**
	 * Takes the seven values in field order and stores each reference as given, with no null
	 * checks, so any of them may be null when read back.
	 */
	public MatchDetailsEvent(Match match,
			Subscription subscriptionTeamLocal,
			Subscription subscriptionTeamVisitor,
			Subscription subscriptionMatch, String tvMatchs,
			List<EventOfMatch> eventsOfMatch, List<LineUp> lineups) {
		this.match = match;
		this.subscriptionTeamLocal = subscriptionTeamLocal;
		this.subscriptionTeamVisitor = subscriptionTeamVisitor;
		this.subscriptionMatch = subscriptionMatch;
		this.tvMatchs = tvMatchs;
		this.eventsOfMatch = eventsOfMatch;
		this.lineups = lineups;

	}
}
