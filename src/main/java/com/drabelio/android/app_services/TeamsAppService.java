/*
 * Declares queries for leagues, tournaments, SMLs and subscriptions, plus adding a subscription.
 * The tournament, team and subscription reads each have a matching cache validity check; getSMLS
 * has none.
 */
package com.drabelio.android.app_services;

import com.ralririo.goles.rackservices.to.fixtures.TournamentLeagueResultTO;
import com.ralririo.goles.rackservices.to.teams.LeaguesResultTO;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionResultTO;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionTO;
import com.drabelio.android.dao.SML;
import com.drabelio.android.dao.Subscription;

import java.util.List;

public interface TeamsAppService extends AppService {
	public static final String serviceName = "teamsAppService";
	public TournamentLeagueResultTO getTournamentsByLeague(Long idLeague);
	public boolean isTournamentsByLeagueValidCache(Long idLeague);
	public LeaguesResultTO getTeamsByLeague();
	public boolean isTeamsByLeagueValidCache();
	public List<SML> getSMLS(Long idUser, Long numSMLS);
	/**
	 * This takes an association id, while the matching validity check and read take a league id.
	 */
	public void invaliateTournamentsByLeagueValidCache(Long idAssociation);
	public List<Subscription> getSubscriptions(Long idUser, Long smlCdType, Long smlCdValue, Long status);
	/**
	 * Takes only the user id, not the type, value and status filters that getSubscriptions
	 * accepts.
	 */
	public boolean isSubscriptionsValidCache(Long idUser);
	public ManageSubscriptionResultTO addSubscription(ManageSubscriptionTO subscription);
}
