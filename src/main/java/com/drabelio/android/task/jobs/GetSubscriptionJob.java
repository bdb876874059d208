/*
 * Queries a device's subscriptions through the teams service, optionally filtered by team and
 * match, and posts the result as a GetSubscriptionEvent. If the local SML table is empty, the job
 * first has the service fetch SMLs. init must run before queueing, because run reads all four ids
 * and compares idTeam and idMatch to 0.
 */
package com.drabelio.android.task.jobs;

import android.app.Application;

import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.events.GetSubscriptionEvent;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.network.NetworkUtil;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class GetSubscriptionJob extends GolesBaseJob<GetSubscriptionEvent>{

    /**
     * At 7 it shares its priority with the fixture and match-event jobs.
     */
    public static final int PRIORITY = 7;

    private Long idDevice;

    private Long idMatch;

    private Long idTeam;

    private Long idPlayer;

    private TeamsAppService teamsAppService;


    @Inject
    protected GetSubscriptionJob(Application application, Bus bus, NetworkUtil networkUtil)
    {
        // The Params lack requireNetwork, while isNetworkRequired reports true.
        super(new Params(PRIORITY), application, bus, networkUtil);
    }

    /**
     * The order is device, player, team, match. For either filter, pass 0 rather than null to mean
     * no filter.
     */
    public void init(Long idDevice, Long idPlayer, Long idTeam, Long idMatch)
    {
        this.idDevice = idDevice;
        this.idPlayer = idPlayer;
        this.idTeam = idTeam;
        this.idMatch = idMatch;
    }

    @Override
    protected boolean isNetworkRequired()
    {
        return true;
    }

    @Override
    protected void run() throws SQLException, IOException, Exception
    {
        // The service is looked up on each run and is not kept between runs.
        teamsAppService = (TeamsAppService) AppServiceLocator.getInstance().getService("teamsAppService");
        // Fetch the SMLs only when none are stored locally yet
        if (DataBaseManager.getSMLDao().queryBuilder().list().size() == 0)
        {
            // This call's return value is not used, so its effect depends on the service.
            teamsAppService.getSMLS(idDevice, idPlayer);
        }

        // An id of 0 means no filter on team or match
        List<Subscription> subscriptions = teamsAppService.getSubscriptions(idDevice, idTeam==0?null:idTeam, idMatch==0?null:idMatch, idPlayer);

        // Example: init(d, p, 0, 12) queries with no team filter and match 12. The service's list
        // is posted as returned, even when it is null or empty.
        postSuccessfulEvent(new GetSubscriptionEvent(subscriptions));
    }
}
