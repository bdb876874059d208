package com.drabelio.android.task;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.drabelio.android.callback.BusProvider;

/**
 * Base class for the tasks that update the DB, started through intents.
 *
 * When the intent carries all the request params, they are read from the
 * extras, the DB update runs and the event returned by
 * getResponseEventNotifier is posted on the Otto event bus from the main
 * thread.
 *
 * Subclasses must implement the following methods: 1.startDBUpdate. This method
 * query the resource.
 *
 * 2. getResponseEventNotifier. Must return the event object.
 *
 */
public abstract class DBUpdaterTask extends IntentService {

    /**
     * Used as the worker thread name passed to IntentService.
     */
    public final static String TAG = DBUpdaterTask.class.getName();
    /**
     * Built on the main looper so that bus events are always posted from the main thread, whatever
     * thread handles the intent.
     */
    private static final Handler MAIN_THREAD
            = new Handler(Looper.getMainLooper());

    public DBUpdaterTask() {
        super(TAG);
    }

    /**
     * This methods starts a DBUpdate operation. Subclasses must implement this
     * method in order to update the DB with data the resource requested.
     */
    public abstract void startDBUpdate();

    /**
     * Obtain the event associated to the Task. This event is used to notify the
     * views of the operation termination.
     *
     * @return The event associated to the service call.
     */
    public abstract Object getResponseEventNotifier();

    public abstract boolean extrasContainAllRequestParams(Bundle params);

    public abstract void setRequestParamsFromExtras(Bundle params);

    public abstract String getServiceName();

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // Intents without extras, or missing any required param, are dropped silently and no event
        // is sent.
        if (extras == null || !extrasContainAllRequestParams(extras)) {
            return;
        }
        setRequestParamsFromExtras(extras);
        startDBUpdate();
        // getResponseEventNotifier is called twice, so an implementation that builds a new object
        // on each call posts a different instance from the one that was checked.
        if (getResponseEventNotifier() != null) {
            sendEventOverEventBus(getResponseEventNotifier());
        }
    }

    public void sendEventOverEventBus(final Object eventProducer) {
        MAIN_THREAD.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions thrown by the bus or by subscribers are only printed, so a
                    // failing subscriber does not crash the app.
                    BusProvider.getEventBus().post(eventProducer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
