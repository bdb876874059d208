/*
 * Plain bean holding a league id, a list of MultilangMessageTO texts and a list of TeamTO.
 * LeaguesResultTO nests a list of these in its reply. The getters hand back the stored lists
 * themselves, and each field stays null until its setter is called.
 */
package com.ralririo.goles.rackservices.to.teams;

import com.ralririo.goles.rackservices.to.BaseTO;
import com.ralririo.goles.rackservices.to.MultilangMessageTO;

import java.util.List;

/**
 * A league with its names by language and its teams.
 */
public class LeagueTO extends BaseTO {

	private static final long serialVersionUID = -9174287366948936308L;

	/**
	 * This field is public as well as exposed through its getter and setter, so code may read or
	 * write it directly.
	 */
	public Long idLeague;
	private List<MultilangMessageTO> messageList;
	private List<TeamTO> teams;

	public Long getIdLeague() {
		return idLeague;
	}

	public void setIdLeague(Long idLeague) {
		this.idLeague = idLeague;
	}

	public List<MultilangMessageTO> getMessageList() {
		return messageList;
	}

	public void setMessageList(List<MultilangMessageTO> messageList) {
		this.messageList = messageList;
	}

	public List<TeamTO> getTeams() {
		return teams;
	}

	public void setTeams(List<TeamTO> teams) {
		this.teams = teams;
	}
}
