/*
 * Fetches the events of a single match from the fixture service, stores them in the local
 * database, and reads them back for that match. It then posts them on the bus as a
 * GetCurrentDataEvent. Callers set the match id through init before the job is queued; run reads
 * it.
 */
package com.drabelio.android.task.jobs;

import android.app.Application;

import com.ralririo.goles.rackservices.to.fixtures.EventMatchResultTO;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.FixtureAppService;
import com.drabelio.android.dao.EventOfMatch;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.events.GetCurrentDataEvent;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.network.NetworkUtil;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class GetCurrentDataJob extends GolesBaseJob<GetCurrentDataEvent> {

    public static final int PRIORITY = 7;
    private Long idMatch;
    private FixtureAppService fixtureAppService;
    EventMatchResultTO eventMatchResultTO;
    List<EventOfMatch> eventsOfMatch;


    @Inject
    protected GetCurrentDataJob(Application application, Bus bus, NetworkUtil networkUtil) {
        // Priority 7 is marked as needing a network connection, so the queue holds the job until
        // the device is online.
        super(new Params(PRIORITY).requireNetwork(), application, bus, networkUtil);
    }

    /**
     * This must be called before the job runs, because run sends idMatch to the service.
     */
    public void init(Long idMatch) {
        this.idMatch = idMatch;
    }

    @Override
    protected void run() throws SQLException, IOException, Exception {
        fixtureAppService = (FixtureAppService) AppServiceLocator.getInstance().getService("fixtureAppService");
        eventMatchResultTO = fixtureAppService.getEventsByMatch(idMatch);
        // When the service returns null, nothing is saved and eventsOfMatch keeps its previous
        // value, which is null on a fresh job. The posted event then carries that value.
        if(eventMatchResultTO!=null) {
            DataBaseManager.saveEventsOfMatch(eventMatchResultTO, getContext());
            // The events are reloaded by the match id that the response reports, not by the
            // requested idMatch, so the list reflects what the save just stored.
            eventsOfMatch = DataBaseManager.getEventOfMatchByIdMatch(eventMatchResultTO.getIdMatch());
        }
        postSuccessfulEvent(new GetCurrentDataEvent(eventsOfMatch));
    }

    @Override
    protected boolean isNetworkRequired() {
        return true;
    }
}
