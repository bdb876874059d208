/*
 * Mutable holder for a league: its id, a title in two language variants and an int OrderBy value.
 * There is no equals or hashCode, so instances compare by identity.
 */
package com.ralririo.dataservices.dao;

public class League {
	
	private Long 	idLeague;
	private String 	leagueTitle_es;
	private String 	leagueTitle_en;
	/**
	 * OrderBy is a primitive int, so an unset value reads as 0 rather than null.
	 */
	private int 	OrderBy;
	
	public Long getIdLeague() {
		return idLeague;
	}
	public String getLeagueTitle_es() {
		return leagueTitle_es;
	}
	public String getLeagueTitle_en() {
		return leagueTitle_en;
	}
	public int getOrderBy() {
		return OrderBy;
	}
	public void setIdLeague(Long idLeague) {
		this.idLeague = idLeague;
	}
	public void setLeagueTitle_es(String leagueTitle_es) {
		this.leagueTitle_es = leagueTitle_es;
	}
	public void setLeagueTitle_en(String leagueTitle_en) {
		this.leagueTitle_en = leagueTitle_en;
	}
	public void setOrderBy(int orderBy) {
		OrderBy = orderBy;
	}
	@Override
	public String toString() {
		return "League [idLeague=" + idLeague + ", leagueTitle_es="
				+ leagueTitle_es + ", leagueTitle_en=" + leagueTitle_en
				+ ", OrderBy=" + OrderBy + "]";
	}

	
}
