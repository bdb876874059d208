/*
 * Carries one NextFixturesResultTO as the payload of a GolesBaseJob.SuccessEvent.
 */
package com.drabelio.android.task.events;

import com.ralririo.goles.rackservices.to.fixtures.NextFixturesResultTO;
import com.drabelio.android.task.jobs.GolesBaseJob;

public class GetFixturesEvent extends GolesBaseJob.SuccessEvent<NextFixturesResultTO> {
    public GetFixturesEvent(NextFixturesResultTO climatesResult) {
        // The result object is passed unchanged to the superclass constructor.
        super(climatesResult);
    }
}
