/*
 * Reply type that adds a list of LeagueTO to what ResultBaseTO carries. The setter stores the
 * caller's list as given.
 */
package com.ralririo.goles.rackservices.to.teams;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

import java.util.List;

/**
 * The leagues with their teams.
 */
public class LeaguesResultTO extends ResultBaseTO {

	private static final long serialVersionUID = 7192220345621241919L;

	/**
	 * This field is public, so it can be set without setLeagues.
	 */
	public List<LeagueTO> leagues;

	public List<LeagueTO> getLeagues() {
		return leagues;
	}

	public void setLeagues(List<LeagueTO> leagues) {
		this.leagues = leagues;
	}
}
