/*
 * Builds the flat item list for the favourite-teams screen from the local database only. For each
 * mode that has subscribed teams, it adds a header item and then one item for each of that mode's
 * teams. It copies the list into an array and posts it as a FavoriteTeamsEvent. Example: mode A
 * with two teams, mode B with none and mode C with one team give five items: A header, two A
 * teams, C header, C team.
 */
package com.drabelio.android.task.jobs;

import android.app.Application;

import com.drabelio.android.dao.Mode;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.events.FavoriteTeamsEvent;
import com.drabelio.android.ui.adapter.FavoriteTeamsAdapter;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.network.NetworkUtil;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class GetFavoriteTeamsJob extends GolesBaseJob<FavoriteTeamsEvent>
{
    public static final int PRIORITY = 10;

    /**
     * Items are built here in display order before being copied into data.
     */
    List<FavoriteTeamsAdapter.FavoriteItem> auxData = new ArrayList<FavoriteTeamsAdapter.FavoriteItem>();

    /**
     * Starting as an empty array, data is replaced in run by one sized to the collected items.
     */
    protected FavoriteTeamsAdapter.FavoriteItem[] data = new FavoriteTeamsAdapter.FavoriteItem[]{};

    private List<Mode> modes;
    /**
     * Maps each subscribed team of the current mode to the number passed into its list item. It is
     * reassigned for every mode.
     */
    Map<Team, Integer> teamNumber;


    @Inject
    protected GetFavoriteTeamsJob(Application application, Bus bus, NetworkUtil networkUtil)
    {
        super(new Params(PRIORITY), application, bus, networkUtil);
    }


    @Override
    protected boolean isNetworkRequired()
    {
        return false;
    }


    @Override
    protected void run() throws SQLException, IOException, Exception
    {
        modes = DataBaseManager.getModes();
        for (Mode mode : modes)
        {
            teamNumber = DataBaseManager.getUserTeamSubscriptionByIdMode(mode.getId());
            // A mode with no subscribed teams adds neither a header nor any items.
            if (!teamNumber.isEmpty())
            {
                // Header item for the mode, followed by its subscribed teams
                auxData.add(new FavoriteTeamsAdapter.FavoriteItem(mode.getName(), 0L));
                Set<Team> teams = teamNumber.keySet();
                // This counter is reset for each mode, so the last-item check at the end of the
                // constructor call covers only that mode's teams.
                int teamsAdded = 0;
                // Each team item gets the team's mapped number, a national-team flag that is true
                // only when getIsNationalTeam is 1, and the team id.
                for (Team team : teams)
                {
                    // The last argument compares the count of this mode's teams added so far with
                    // this mode's team count. Example: a mode with 2 teams gives counts 1 and 2
                    // while adding, so the second team gets false.
                    auxData.add(new FavoriteTeamsAdapter.FavoriteTeamItem(team.getName(), teamNumber.get(team),
                            team.getIsNationalTeam() == 1 ? true : false, team.getId(), ++teamsAdded != teams.size() ? true : false));
                }
            }
        }
        // The array size matches the list exactly, so toArray fills this array instead of
        // allocating a new one. With no items it stays zero-length rather than null.
        data = new FavoriteTeamsAdapter.FavoriteItem[auxData.size()];
        if (auxData.size() > 0)
        {
            auxData.toArray(data);
        }
        // Subscribers receive the array even when it is empty.
        postSuccessfulEvent(new FavoriteTeamsEvent(data));

    }

}
