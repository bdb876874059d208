/*
 * Carries a List of Subscription as a GolesBaseJob.SuccessEvent payload.
 */
package com.drabelio.android.task.events;

import com.drabelio.android.dao.Subscription;
import com.drabelio.android.task.jobs.GolesBaseJob;

import java.util.List;

/**
 * Same payload type as GetCurrentSubscriptionEvent, but the two are distinct types.
 */
public class GetSubscriptionEvent extends GolesBaseJob.SuccessEvent<List<Subscription>> {
    public GetSubscriptionEvent(List<Subscription> datas) {
        super(datas);
    }
}
