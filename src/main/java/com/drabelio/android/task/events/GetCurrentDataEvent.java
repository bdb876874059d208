/*
 * Carries a List of EventOfMatch as the payload of a GolesBaseJob.SuccessEvent.
 */
package com.drabelio.android.task.events;

import com.drabelio.android.dao.EventOfMatch;
import com.drabelio.android.task.jobs.GolesBaseJob;

import java.util.List;

public class GetCurrentDataEvent extends GolesBaseJob.SuccessEvent<List<EventOfMatch>> {
    public GetCurrentDataEvent(List<EventOfMatch> datas) {
        // The list is handed to the superclass unchanged, null included.
        super(datas);
    }
}
