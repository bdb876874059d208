/*
 * Loads the subscriptions of a player on a device through the teams service and posts them as a
 * GetCurrentSubscriptionEvent. Before that, it asks the service for SMLs when the local SML table
 * is empty. init supplies the player and device ids that run passes to both service calls. No team
 * or match filter is applied. The job is not marked as needing the network, so the queue can run
 * it offline.
 */
package com.drabelio.android.task.jobs;

import android.app.Application;

import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.events.GetCurrentSubscriptionEvent;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.network.NetworkUtil;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class GetCurrentDataSubscriptionJob extends GolesBaseJob<GetCurrentSubscriptionEvent>
{
    /**
     * At 4 it is lower than the 7 or 10 used by the sibling jobs, so the queue can start those
     * ahead of it.
     */
    private static final int PRIORITY = 4;

    private Long idDevice;


    private TeamsAppService teamsAppService;

    List<Subscription> subscriptionsDB;

    private Long idPlayer;


    @Inject
    public GetCurrentDataSubscriptionJob(Application application, Bus bus, NetworkUtil networkUtil)
    {
        // The Params carry no requireNetwork, which matches isNetworkRequired returning false.
        super(new Params(PRIORITY), application, bus, networkUtil);
    }

    /**
     * The parameter order here is player then device, while the service calls take the device
     * first. run reorders the two ids.
     */
    public void init(Long idPlayer, Long idDevice)
    {
        this.idDevice = idDevice;
        this.idPlayer = idPlayer;
    }

    @Override
    protected boolean isNetworkRequired()
    {
        return false;
    }

    @Override
    protected void run() throws SQLException, IOException, Exception
    {
        teamsAppService = (TeamsAppService) AppServiceLocator
                .getInstance().getService("teamsAppService");
        // Fetch the SMLs only when none are stored locally yet
        if (DataBaseManager.getSMLDao().queryBuilder().list().size() == 0)
        {
            teamsAppService.getSMLS(idDevice, idPlayer);
        }
        // Both nulls mean the query is filtered only by device and player.
        List<Subscription> subscriptions = teamsAppService.getSubscriptions(idDevice, null, null, idPlayer);
        // subscriptionsDB is replaced only by a non-empty result. A null or empty response keeps
        // the earlier value, which is null on a new job.
        if(subscriptions != null && subscriptions.size()>0)
        {
            subscriptionsDB = subscriptions;
        }
        // The event receives subscriptionsDB, not the local subscriptions list, so an empty
        // response posts null instead of an empty list.
        postSuccessfulEvent(new GetCurrentSubscriptionEvent(subscriptionsDB));
    }
}
