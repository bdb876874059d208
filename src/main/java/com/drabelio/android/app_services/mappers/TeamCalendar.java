/*
 * Data holder for one match of a team's calendar: dates, ids and states, both teams' scores and
 * display names. Every field is a boxed type or a reference, so a value the source did not send
 * stays null. Values are set one by one through setters, and only some of them have getters.
 */
package com.drabelio.android.app_services.mappers;

import java.util.Date;

/**
 * One match of a team's calendar, as read from the data services.
 */
public class TeamCalendar {

	private Date birth;
	private Date dateMatch;
	private Date deleted;
	private Date modified;
	private Date roundStartDate;
	private Date roundEndDate;
	/**
	 * Boxed Integer, so "not sent" (null) is kept apart from any number.
	 */
	private Integer dateMatchNotConfirmed;
	private Integer idMatch;
	private Integer idMode;
	private Integer idRound;
	/**
	 * Local and visitor team ids; the short and tiny names further down come in the same local and
	 * visitor pairs.
	 */
	private Integer idTeamLocal;
	private Integer idTeamVisitor;
	private Integer idTournament;
	/**
	 * Public, unlike every other field, and has a setter but no getter, so callers read it
	 * directly.
	 */
	public Integer matchState;
	private Integer revision;
	/**
	 * Scores are boxed: a match with no score keeps null, not 0, so int s = getScoreLocal() throws
	 * NullPointerException until a score is set.
	 */
	private Integer scoreLocal;
	private Integer scoreVisitor;
	private Integer tournamentStatus;
	private String listTV;
	private String localNameShort;
	private String localNameTiny;
	private String modeName;
	private String roundDescription;
	private String tournamentName;
	private String visitorNameShort;
	private String visitorNameTiny;

	public void setBirth(Date birth) {
		this.birth = birth;
	}

	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
	 * object's match date too.
	 */
	public Date getDateMatch() {
		return dateMatch;
	}

	/**
	 * Keeps the caller's Date instance, so a later change the caller makes to that Date also shows
	 * here.
	 */
	public void setDateMatch(Date dateMatch) {
		this.dateMatch = dateMatch;
	}

	public void setDeleted(Date deleted) {
		this.deleted = deleted;
	}

	public void setModified(Date modified) {
		this.modified = modified;
	}

	public void setRoundStartDate(Date roundStartDate) {
		this.roundStartDate = roundStartDate;
	}

	public void setRoundEndDate(Date roundEndDate) {
		this.roundEndDate = roundEndDate;
	}

	public Integer getDateMatchNotConfirmed() {
		return dateMatchNotConfirmed;
	}

	public void setDateMatchNotConfirmed(Integer dateMatchNotConfirmed) {
		this.dateMatchNotConfirmed = dateMatchNotConfirmed;
	}

	public Integer getIdMatch() {
		return idMatch;
	}

	public void setIdMatch(Integer idMatch) {
		this.idMatch = idMatch;
	}

	public void setIdMode(Integer idMode) {
		this.idMode = idMode;
	}

	public void setIdRound(Integer idRound) {
		this.idRound = idRound;
	}

	public Integer getIdTeamLocal() {
		return idTeamLocal;
	}

	public void setIdTeamLocal(Integer idTeamLocal) {
		this.idTeamLocal = idTeamLocal;
	}

	public void setIdTeamVisitor(Integer idTeamVisitor) {
		this.idTeamVisitor = idTeamVisitor;
	}

	public void setIdTournament(Integer idTournament) {
		this.idTournament = idTournament;
	}

	public void setMatchState(Integer matchState) {
		this.matchState = matchState;
	}

	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	public Integer getScoreLocal() {
		return scoreLocal;
	}

	public void setScoreLocal(Integer scoreLocal) {
		this.scoreLocal = scoreLocal;
	}

	public Integer getScoreVisitor() {
		return scoreVisitor;
	}

	public void setScoreVisitor(Integer scoreVisitor) {
		this.scoreVisitor = scoreVisitor;
	}

	public void setTournamentStatus(Integer tournamentStatus) {
		this.tournamentStatus = tournamentStatus;
	}

	public void setListTV(String listTV) {
		this.listTV = listTV;
	}

	public String getLocalNameShort() {
		return localNameShort;
	}

	public void setLocalNameShort(String localNameShort) {
		this.localNameShort = localNameShort;
	}

	public String getLocalNameTiny() {
		return localNameTiny;
	}

	public void setLocalNameTiny(String localNameTiny) {
		this.localNameTiny = localNameTiny;
	}

	public void setModeName(String modeName) {
		this.modeName = modeName;
	}

	public String getRoundDescription() {
		return roundDescription;
	}

	public void setRoundDescription(String roundDescription) {
		this.roundDescription = roundDescription;
	}

	public String getTournamentName() {
		return tournamentName;
	}

	public void setTournamentName(String tournamentName) {
		this.tournamentName = tournamentName;
	}

	public String getVisitorNameShort() {
		return visitorNameShort;
	}

	public void setVisitorNameShort(String visitorNameShort) {
		this.visitorNameShort = visitorNameShort;
	}

	public String getVisitorNameTiny() {
		return visitorNameTiny;
	}

	public void setVisitorNameTiny(String visitorNameTiny) {
		this.visitorNameTiny = visitorNameTiny;
	}
}
