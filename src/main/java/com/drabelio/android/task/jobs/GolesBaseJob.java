/*
 * Runs a subclass's work inside the job queue and reports outcomes on the event bus. When the
 * subclass says it needs network and there is no connection, onRun posts a
 * ConnectionNotAvailableEvent and skips the work. Otherwise it calls run() and turns an
 * SQLException into a DataBaseErrorEvent. Subclasses post their own results, typed by E, through
 * postSuccessfulEvent.
 */
package com.drabelio.android.task.jobs;

import android.app.Application;
import android.content.Context;

import com.drabelio.android.task.events.ConnectionNotAvailableEvent;
import com.drabelio.android.task.events.DataBaseErrorEvent;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.network.NetworkUtil;
import com.squareup.otto.Bus;

import java.sql.SQLException;

/**
 * Base of the app's jobs: runs run() and posts its result, or an error event, on the bus.
 */
public abstract class GolesBaseJob<E> extends Job {

    /**
     * transient keeps the application, bus and network helper out of Java serialization of the
     * job.
     */
    private final transient Application app;
    private final transient Bus bus;
    private final transient NetworkUtil networkUtil;

    protected GolesBaseJob(Params params, Application app, Bus bus, NetworkUtil networkUtil) {
        super(params);
        this.app = app;
        this.bus = bus;
        this.networkUtil = networkUtil;
    }

    protected abstract void run() throws Exception;

    protected abstract boolean isNetworkRequired();

    protected Context getContext() {
        return app;
    }

    protected void postSuccessfulEvent(E event) {
        bus.post(event);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        if (isNetworkRequired() && !networkUtil.isConnected(app)) {
            bus.post(new ConnectionNotAvailableEvent());
            return;
        }
        try {
            // Exceptions other than SQLException propagate out of onRun to the job queue.
            run();
        } catch (SQLException e) {
            bus.post(new DataBaseErrorEvent());
        }
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A job that throws is not run again.
        return false;
    }

    /**
     * Generic holder for a job result, for events that carry a single value.
     */
    public static class SuccessEvent<R> {
        private final R result;

        public SuccessEvent(R result) {
            this.result = result;
        }

        public R getResult() {
            return result;
        }
    }
}
