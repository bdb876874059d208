/*
 * Carries one TournamentLeagueResultTO as the payload of a GolesBaseJob.SuccessEvent.
 */
package com.drabelio.android.task.events;

import com.ralririo.goles.rackservices.to.fixtures.TournamentLeagueResultTO;
import com.drabelio.android.task.jobs.GolesBaseJob;

public class GetTournamentsByLeagueEvent extends GolesBaseJob.SuccessEvent<TournamentLeagueResultTO> {
    public GetTournamentsByLeagueEvent(TournamentLeagueResultTO datas) {
        // The result object is passed unchanged to the superclass constructor, null included.
        super(datas);
    }
}
