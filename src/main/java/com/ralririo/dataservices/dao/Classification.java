/*
 * Mutable holder for one team's row in a tournament's standings: points, twelve abbreviated Long
 * counters, a weight, and optional references to the Team and Tournament objects. Identity is the
 * pair of team id and tournament id. hashCode and equals use only those two fields, so two rows
 * for the same team and tournament compare equal whatever their counters hold.
 */
package com.ralririo.dataservices.dao;

public class Classification {
   
	private Long idTournament;
	private Long idTeam;
	private Long points;
	private Long pjl;
	private Long pgl;
	private Long ppl;
	private Long pel;
	private Long gfl;
	private Long gcl;
	private Long pjv;
	private Long pgv;
	private Long ppv;
	private Long pev;
	private Long gfv;
	private Long gcv;
	
	private Long weight;
	
	/**
	 * These object references are independent of idTeam and idTournament: setting one does not
	 * update the other, and equals ignores the objects.
	 */
	private Team team;
	private Tournament tournament;
	
	public Long getIdTournament() {
		return idTournament;
	}
	public void setIdTournament(Long idTournament) {
		this.idTournament = idTournament;
	}
	public Long getIdTeam() {
		return idTeam;
	}
	public void setIdTeam(Long idTeam) {
		this.idTeam = idTeam;
	}
	public Long getPoints() {
		return points;
	}
	public void setPoints(Long points) {
		this.points = points;
	}
	public Long getPjl() {
		return pjl;
	}
	public void setPjl(Long pjl) {
		this.pjl = pjl;
	}
	public Long getPgl() {
		return pgl;
	}
	public void setPgl(Long pgl) {
		this.pgl = pgl;
	}
	public Long getPpl() {
		return ppl;
	}
	public void setPpl(Long ppl) {
		this.ppl = ppl;
	}
	public Long getPel() {
		return pel;
	}
	public void setPel(Long pel) {
		this.pel = pel;
	}
	public Long getGfl() {
		return gfl;
	}
	public void setGfl(Long gfl) {
		this.gfl = gfl;
	}
	public Long getGcl() {
		return gcl;
	}
	public void setGcl(Long gcl) {
		this.gcl = gcl;
	}
	public Long getPjv() {
		return pjv;
	}
	public void setPjv(Long pjv) {
		this.pjv = pjv;
	}
	public Long getPgv() {
		return pgv;
	}
	public void setPgv(Long pgv) {
		this.pgv = pgv;
	}
	public Long getPpv() {
		return ppv;
	}
	public void setPpv(Long ppv) {
		this.ppv = ppv;
	}
	public Long getPev() {
		return pev;
	}
	public void setPev(Long pev) {
		this.pev = pev;
	}
	public Long getGfv() {
		return gfv;
	}
	public void setGfv(Long gfv) {
		this.gfv = gfv;
	}
	public Long getGcv() {
		return gcv;
	}
	public void setGcv(Long gcv) {
		this.gcv = gcv;
	}
	public Long getWeight() {
		return weight;
	}
	public void setWeight(Long weight) {
		this.weight = weight;
	}
	public Team getTeam() {
		return team;
	}
	public void setTeam(Team team) {
		this.team = team;
	}
	public Tournament getTournament() {
		return tournament;
	}
	public void setTournament(Tournament tournament) {
		this.tournament = tournament;
	}
	
	/**
	 * Starts at 1 and folds in idTeam, then idTournament, with multiplier 31, a null counting as
	 * 0. For example, idTeam 5 and idTournament 2 give (31*1+5)*31+2 = 1118.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idTeam == null) ? 0 : idTeam.hashCode());
		result = prime * result
				+ ((idTournament == null) ? 0 : idTournament.hashCode());
		return result;
	}
	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a Classification.
	 * Two null ids count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Classification other = (Classification) obj;
		if (idTeam == null) {
			if (other.idTeam != null)
				return false;
		} else if (!idTeam.equals(other.idTeam))
			return false;
		if (idTournament == null) {
			if (other.idTournament != null)
				return false;
		} else if (!idTournament.equals(other.idTournament))
			return false;
		return true;
	}
	
	/**
	 * The nested Team and Tournament are included, so this output depends on their own toString.
	 */
	@Override
	public String toString() {
		return "Classification [idTournament=" + idTournament + ", idTeam="
				+ idTeam + ", points=" + points + ", pjl=" + pjl + ", pgl="
				+ pgl + ", ppl=" + ppl + ", pel=" + pel + ", gfl=" + gfl
				+ ", gcl=" + gcl + ", pjv=" + pjv + ", pgv=" + pgv + ", ppv="
				+ ppv + ", pev=" + pev + ", gfv=" + gfv + ", gcv=" + gcv
				+ ", weight=" + weight + ", team=" + team + ", tournament="
				+ tournament + "]";
	}
	
	
}
