package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.teams.LeaguesResultTO;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dbGreenDao.DataBaseManager;

import java.util.List;

/**
 * 
 * Event Data Teams by a League Services
 *
 */
public class GetTeamsByLeagueEvent {

	/**
	 * Leagues retrieved after calling the service
	 */
	private LeaguesResultTO leaguesTO;
	
	
	/**
	 * Teams passed in by the sender; getTeamsByLeague does not read this list.
	 */
	private List<Team> teams;
	
	
	/**
	 * Initializes a new instance of the GetTeamsByLeagueEvent class.
	 * 
	 * @param leaguesTO - Input response after calling the service to get the team list by the league id
	 */
	public GetTeamsByLeagueEvent(LeaguesResultTO leaguesTO, List<Team> teams){
		// The leagues result and the team list are stored independently of each other.
		setLeaguesTO(leaguesTO);
		this.teams= teams;
	}
	
	/**
	 * Returns the leagues.
	 * 
	 * @return leaguesTO - Leagues.
	 */
	public LeaguesResultTO getLeaguesTO() {
		return leaguesTO;
	}

	/**
	 * Sets leagues.
	 * 
	 * @param leaguesTO - Leagues.
	 */
	public void setLeaguesTO(LeaguesResultTO leaguesTO) {
		this.leaguesTO = leaguesTO;
	}
	
	/**
	 * Returns the value of teams
	 * 
	 * @return teams
	 */
	public List<Team> getTeams() {
		return teams;
	}
	
	
	/**
	 * Get Teams By League id
	 * */
	public List<Team> getTeamsByLeague(Long idLigue){
		List<Team> teamsAux;
		teamsAux = DataBaseManager.getTeamsByLeague(idLigue);
		
		return teamsAux;
	}	
}
