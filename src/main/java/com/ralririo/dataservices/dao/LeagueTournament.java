/*
 * Mutable holder linking a league to a tournament. It keeps its own id, both ids, and League and
 * Tournament fields typed as plain Strings rather than as the League or Tournament classes.
 */
package com.ralririo.dataservices.dao;

public class LeagueTournament {

	private Long idLeagueTournament;
	/**
	 * These String fields share names with classes in this package but hold text only. Nothing
	 * here keeps them in step with idLeague or idTournament.
	 */
	private String League;
	private String Tournament;
	private Long idLeague;
	private Long idTournament;

	public Long getIdLeagueTournament() {
		return idLeagueTournament;
	}

	public String getLeague() {
		return League;
	}

	public String getTournament() {
		return Tournament;
	}

	public void setIdLeagueTournament(Long idLeagueTournament) {
		this.idLeagueTournament = idLeagueTournament;
	}

	public void setLeague(String league) {
		League = league;
	}

	public void setTournament(String tournament) {
		Tournament = tournament;
	}

	public Long getIdTournament() {
		return idTournament;
	}

	public void setIdTournament(Long idTournament) {
		this.idTournament = idTournament;
	}

	public Long getIdLeague() {
		return idLeague;
	}

	public void setIdLeague(Long idLeague) {
		this.idLeague = idLeague;
	}

	@Override
	public String toString() {
		return "LeagueTournament [idLeagueTournament=" + idLeagueTournament
				+ ", League=" + League + ", Tournament=" + Tournament
				+ ", idLeague=" + idLeague + ", idTournament=" + idTournament
				+ "]";
	}
}
