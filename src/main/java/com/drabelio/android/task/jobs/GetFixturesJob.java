/*
 * Downloads the upcoming fixtures, previous fixtures and classification of a league through the
 * fixture service and writes them into the local database. It then posts the full service response
 * as a GetFixturesEvent. init sets the league id before queueing, and run uses it in the service
 * call and in both saves. The saved fixture list combines the upcoming fixtures with at most one
 * previous fixture. Example: three upcoming and two previous fixtures lead to four fixtures being
 * saved, the three upcoming plus the first previous one.
 */
package com.drabelio.android.task.jobs;

import android.app.Application;

import com.ralririo.goles.rackservices.to.Requester;
import com.ralririo.goles.rackservices.to.fixtures.NextFixtureTO;
import com.ralririo.goles.rackservices.to.fixtures.NextFixturesResultTO;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.FixtureAppService;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.events.GetFixturesEvent;
import com.drabelio.android.utils.Utils;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.network.NetworkUtil;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetFixturesJob extends GolesBaseJob<GetFixturesEvent> {

    public static final int PRIORITY = 7;
    private Long idLeague;
    private FixtureAppService fixtureAppService;
    private NextFixturesResultTO fixturesRetrieved;
    private Requester requester;

    @Inject
    protected GetFixturesJob(Application application, Bus bus, NetworkUtil networkUtil) {
        // The Params omit requireNetwork even though isNetworkRequired returns true.
        super(new Params(PRIORITY), application, bus, networkUtil);
    }

    /**
     * init stores both values, and run uses idLeague.
     */
    public void init(Long idLeague, Requester requester) {
        this.idLeague = idLeague;
        this.requester = requester;
    }

    @Override
    protected void run() throws SQLException, IOException, Exception {
        fixtureAppService = (FixtureAppService) AppServiceLocator.getInstance().getService("fixtureAppService");
        // The league is requested together with the id returned by Utils.getAppId.
        fixturesRetrieved = fixtureAppService.getNextFixtures(idLeague, Utils.getAppId());
        // The list is a raw List so that it can hold the next-fixture objects and the element
        // taken from the previous-fixture list.
        List listNextFixturesRetrieved = new ArrayList();
        List<NextFixtureTO> listNext = fixturesRetrieved.getNextFixturesList();
        List listClasif = fixturesRetrieved.getPreviousFixtureList();
        // Upcoming fixtures plus the first previous fixture
        listNextFixturesRetrieved.addAll(listNext);
        // The previous fixture is added only when the response contains one.
        if (listClasif != null && !listClasif.isEmpty()) {
            listNextFixturesRetrieved.add(listClasif.get(0));
        }
        // The campaign release step runs before the new fixtures are saved.
        DataBaseManager.releaseCampaignAndCampaignMessage();
        DataBaseManager.saveFixtures(listNextFixturesRetrieved, idLeague, getContext());
        // The classification comes straight from the response and is stored under the same league
        // id as the fixtures.
        DataBaseManager.saveClassifications(fixturesRetrieved.getClassification(), idLeague);
        // The event carries the whole response, including all previous fixtures, not only the
        // merged list that was saved.
        postSuccessfulEvent(new GetFixturesEvent(fixturesRetrieved));
    }

    @Override
    protected boolean isNetworkRequired() {
        return true;
    }
}
