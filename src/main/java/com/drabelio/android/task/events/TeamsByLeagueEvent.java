/*
 * Carries a List of Team as the payload of a GolesBaseJob.SuccessEvent.
 */
package com.drabelio.android.task.events;

import com.drabelio.android.dao.Team;
import com.drabelio.android.task.jobs.GolesBaseJob;

import java.util.List;

public class TeamsByLeagueEvent extends GolesBaseJob.SuccessEvent<List<Team>> {
    public TeamsByLeagueEvent(List<Team> teams) {
        // The list reference is forwarded to the superclass as given.
        super(teams);
    }
}
