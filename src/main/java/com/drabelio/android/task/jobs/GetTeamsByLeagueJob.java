/*
 * Downloads teams grouped by league from the teams service and writes each team, plus a
 * subscription for the current device, into the local database. It then prunes each league's
 * stored teams against the ones just received and finally posts the teams stored for one league on
 * the bus. init sets that league id and must be called before the job runs. run then calls
 * initializeService to look up the services before any fetch. The final event is read from the
 * database, so it is posted even when the service reports an error and nothing is saved.
 */
package com.drabelio.android.task.jobs;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralririo.goles.rackservices.to.teams.LeagueTO;
import com.ralririo.goles.rackservices.to.teams.LeaguesResultTO;
import com.ralririo.goles.rackservices.to.teams.TeamTO;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.FixtureAppService;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.dao.Device;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.events.TeamsByLeagueEvent;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.network.NetworkUtil;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetTeamsByLeagueJob extends GolesBaseJob<TeamsByLeagueEvent> {

    public static final String EXTRA_PARAM_DEVICE_ID = "com.drabelio.android.task.teams.DEVICE_ID";
    public static final String EXTRA_PARAM_LEAGUE_ID = "com.drabelio.android.task.teams.LEAGUE_ID";

    /**
     * Passed to the job queue through Params in the constructor; because it is a mutable static, a
     * change here affects every job built afterwards.
     */
    public static int PRIORITY = 7;
    private FixtureAppService fixtureAppService;
    private TeamsAppService teamsAppService;
    private Long idLeague;
    private LeaguesResultTO leaguesTO;
    private List<Long> allAvailableLeaguesIDs;

    @Inject
    protected GetTeamsByLeagueJob(Application app, Bus bus, NetworkUtil networkUtil) {
        super(new Params(PRIORITY), app, bus, networkUtil);
    }

    public void init(Long leagueID){
        idLeague = leagueID;
    }

    public long getDeviceIDFromSharedPreferences() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Falls back to -1 when no id has been stored under that key.
        return prefs.getLong("com.drabelio.android.id_device", -1L);
    }

    @Override
    protected void run() throws SQLException,IOException, Exception {
        initializeService();
        // The request takes no league id; idLeague is only used for the final database read, so
        // every league in the response gets saved.
        leaguesTO = teamsAppService.getTeamsByLeague();

        if(leaguesTO.errorCode==null){
            for(LeagueTO item : leaguesTO.leagues){
                saveTeamsByLeague(item);
            }
        }

        postSuccessfulEvent(new TeamsByLeagueEvent(DataBaseManager.getTeamsByLeague(idLeague)));
    }

    private void saveTeamsByLeague(LeagueTO item) {
        List<Long> teamsIDs = new ArrayList<>(0);
        Device device = DataBaseManager.getDevice();
        // Prefers the id of the device row in the database and only reads shared preferences when
        // no row exists, in which case it may get -1.
        Long deviceId = device == null ? getDeviceIDFromSharedPreferences() : device.getId();
        for(TeamTO team : item.getTeams()){
            teamsIDs.add(team.getIdTeam());
            DataBaseManager.insertTeam(
                    new Team(
                        team.getIdTeam(),
                        team.getName(),
                        null,
                        team.getNameShort(),
                        team.getURLImage(),
                        team.getIsNationalTeam()?1:0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        item.getIdLeague()));
            DataBaseManager.insertSubscriptionTeam(
                    new Subscription(0L, deviceId, null, team.getIdTeam()));

        }

        // Receives every team id collected in the loop above together with this league's id, so it
        // has to run after the loop; a league with teams 3 and 5 passes [3, 5].
        DataBaseManager.deleteTeamsNotAreInTheLeague(teamsIDs, item.getIdLeague());
    }

    public void initializeService() {
        teamsAppService = (TeamsAppService) AppServiceLocator.getInstance().getService("teamsAppService");
        fixtureAppService = (FixtureAppService) AppServiceLocator.getInstance().getService("fixtureAppService");
    }

    @Override
    protected boolean isNetworkRequired() {
        // Network is not required, so the queue may start this job offline even though run calls
        // the remote service.
        return false;
    }
}
