/*
 * Wraps an array of FavoriteTeamsAdapter.FavoriteItem as the payload of a
 * GolesBaseJob.SuccessEvent.
 */
package com.drabelio.android.task.events;

import com.drabelio.android.task.jobs.GolesBaseJob;
import com.drabelio.android.ui.adapter.FavoriteTeamsAdapter;

public class FavoriteTeamsEvent extends GolesBaseJob.SuccessEvent<FavoriteTeamsAdapter.FavoriteItem[]> {
    public FavoriteTeamsEvent(FavoriteTeamsAdapter.FavoriteItem[] datas) {
        // The array reference goes straight to the superclass, with no null check here.
        super(datas);
    }
}
