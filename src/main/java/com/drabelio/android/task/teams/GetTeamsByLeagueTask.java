/*
 * Loads the league and team catalogue from the server and mirrors it into the local database, with
 * team subscriptions for this device. doServiceRequest first asks the fixture service for the
 * device's favourite teams. If there are none it saves every team of every returned league,
 * otherwise it stores only the favourites. Each stored team gets a subscription for the device ID,
 * taken from the stored Device or else from default shared preferences. It then writes the league
 * IDs to the LEAGUES preferences and publishes the league reply with the teams saved in this run.
 */
package com.drabelio.android.task.teams;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.ralririo.goles.rackservices.to.teams.LeagueTO;
import com.ralririo.goles.rackservices.to.teams.LeaguesResultTO;
import com.ralririo.goles.rackservices.to.teams.TeamTO;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.FixtureAppService;
import com.drabelio.android.app_services.SettingsAppService;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.callback.event.GetTeamsByLeagueEvent;
import com.drabelio.android.dao.Device;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.ServiceRequestTask;
import com.squareup.otto.Produce;

import java.util.ArrayList;
import java.util.List;

public class GetTeamsByLeagueTask extends ServiceRequestTask {

    public static final String EXTRA_PARAM_LEAGUE_ID = "com.drabelio.android.task.teams.LEAGUE_ID";
    public static final String EXTRA_PARAM_DEVICE_ID = "com.drabelio.android.task.teams.DEVICE_ID"; //deviceID

    private TeamsAppService teamsAppService;
    private FixtureAppService fixtureAppService;

    private Long leagueID;
    private Long deviceID;

    private LeaguesResultTO leaguesTO;
    private List<Team> teams = new ArrayList<>();
    private List<Long> allAvailableLeaguesIDs;

    private SettingsAppService settingsAppService;

    @Override
    public String getServiceName() {
        return GetTeamsByLeagueTask.class.getName();
    }

    /**
     * No extras are required and any bundle is accepted, since both IDs are optional.
     */
    @Override
    public boolean extrasNeeded() {
        return false;
    }

    @Override
    public boolean extrasContainAllRequestParams(Bundle extras) {
        return true;
    }

    /**
     * Each ID is set only when its key is present, so a missing one stays null instead of becoming
     * 0.
     */
    @Override
    public void setRequestParamsFromExtras(Bundle extras) {
        if (extras.containsKey(EXTRA_PARAM_LEAGUE_ID)) {
            this.leagueID = extras.getLong(EXTRA_PARAM_LEAGUE_ID);
        }
        if (extras.containsKey(EXTRA_PARAM_DEVICE_ID)) {
            this.deviceID = extras.getLong(EXTRA_PARAM_DEVICE_ID);
        }
    }

    @Override
    public void initializeServices() {
        this.teamsAppService = (TeamsAppService) AppServiceLocator.getInstance().getService("teamsAppService");
        this.fixtureAppService = (FixtureAppService) AppServiceLocator.getInstance().getService("fixtureAppService");
    }

    /**
     * Stores the array as a count plus one indexed entry per element in the private LEAGUES file;
     * for {5, 9} it writes Count=2, IntValue_0=5 and IntValue_1=9. Entries past the new count left
     * by a longer earlier array are not removed. apply writes asynchronously, and a null element
     * throws NullPointerException when unboxed.
     */
    public void storeLongLeaguesArray(Long[] leagues) {
        final SharedPreferences prefs = getApplicationContext().getSharedPreferences("LEAGUES", 0);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("Count", leagues.length);

        int i = 0;

        for(long league : leagues) {
            editor.putLong("IntValue_" + i, league);
            i++;
        }

        editor.apply();
    }

    /**
     * Returns -1 when no device ID has been stored under that key.
     */
    public long getDeviceIDFromSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this).getLong("com.drabelio.android.id_device", -1L);
    }

    @Override
    public void doServiceRequest() {

        // deviceID is null here when the extra was absent, and it is passed on unchanged.
        List<Team> favoritesTeamsToregister = fixtureAppService.getAllTeams(deviceID,getApplicationContext());
        this.leaguesTO = this.teamsAppService.getTeamsByLeague();

        // Resolved once for the favourites path; saveTeamsByLeague resolves it again for each team
        // in the same way.
        Long mDeviceID;
        Device mDevice = DataBaseManager.getDevice();
        if (mDevice == null) {
            mDeviceID = getDeviceIDFromSharedPreferences();
        } else {
            mDeviceID = mDevice.getId();
        }

        // A null or empty favourites list falls back to saving the whole catalogue, but only when
        // the reply has no error code.
        if(favoritesTeamsToregister == null || favoritesTeamsToregister.size() == 0) {
            if (this.leaguesTO != null && this.leaguesTO.errorCode == null) {
                for(LeagueTO mLeague : this.leaguesTO.leagues) {
                    saveTeamsByLeague(mLeague);
                }
            }
        } else {
            // Favourite teams are inserted as returned, each with a subscription to all events
            // (idAllEvents 0, no match).
            for(Team team : favoritesTeamsToregister) {
                DataBaseManager.insertTeam(team);
                Subscription subscription = new Subscription();
                subscription.setIdDevice(mDeviceID);
                subscription.setIdAllEvents((long)0);
                subscription.setIdTeam(team.getId());
                subscription.setIdMatch(null);
                DataBaseManager.insertSubscriptionTeam(subscription);
            }
        }

        List<Long> favoriteLeagues = new ArrayList<>();

        // League IDs are stored even after the favourites path, as long as the reply has no error
        // code. Any exception in this block is printed and swallowed, and the editor is then never
        // applied, so nothing is stored for that reply.
        if (this.leaguesTO != null && this.leaguesTO.errorCode == null) {
            try{

                Long[] leagues = new Long[this.leaguesTO.getLeagues().size()];

                int i = 0;
                for(LeagueTO favoriteLeague : this.leaguesTO.getLeagues()) {
                    Long leagueID           = favoriteLeague.getIdLeague();
                    leagues[i]              = leagueID;
                    favoriteLeagues.add(leagueID);
                    i++;
                }

                // Throws on an empty league list, which skips storing the leagues
                ((LeagueTO) this.leaguesTO.getLeagues().get(0)).getTeams();

                storeLongLeaguesArray(leagues);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps each TeamTO to a Team, with the league ID going into the team's mode field. It inserts
     * the team, adds it to the list the event returns and subscribes the device to all its events.
     * The collected team IDs go to deleteTeamsNotAreInTheLeague only after the loop, so that call
     * gets the complete set for the league.
     */
    public void saveTeamsByLeague(LeagueTO mLeague) {
        List<Long> teamIDs = new ArrayList<>();
        for(TeamTO teamTO : mLeague.getTeams()) {
            Team team = new Team();
            teamIDs.add(teamTO.getIdTeam());
            team.setId(teamTO.getIdTeam());
            team.setIdMode(teamTO.getIdLeague());
            team.setIsNationalTeam(teamTO.getIsNationalTeam() ? 1 : 0);
            team.setName(teamTO.getName());
            team.setNameShort(teamTO.getNameShort());
            team.setUrlImage(teamTO.getURLImage());
            DataBaseManager.insertTeam(team);
            teams.add(team);

            Device mDevice = DataBaseManager.getDevice();

            Long mDeviceID;

            if (mDevice == null) {
                mDeviceID = getDeviceIDFromSharedPreferences();
            } else {
                mDeviceID = mDevice.getId();
            }

            Subscription subscription = new Subscription();
            subscription.setIdDevice(mDeviceID);
            subscription.setIdAllEvents((long)0);
            subscription.setIdTeam(teamTO.getIdTeam());
            subscription.setIdMatch(null);
            DataBaseManager.insertSubscriptionTeam(subscription);
        }

        DataBaseManager.deleteTeamsNotAreInTheLeague(teamIDs, mLeague.getIdLeague());
    }

    @Override
    public Object getResponseEventNotifier() {
        return this.gotTeamsByLeague();
    }

    /**
     * teams is filled only by saveTeamsByLeague, so after the favourites path the event carries an
     * empty list next to the league reply, which may itself be null.
     */
    @Produce
    public GetTeamsByLeagueEvent gotTeamsByLeague() {
        return new GetTeamsByLeagueEvent(this.leaguesTO, this.teams);
    }

}
