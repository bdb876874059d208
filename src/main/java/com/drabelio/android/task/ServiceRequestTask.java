package com.drabelio.android.task;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.drabelio.android.callback.BusProvider;

/**
 * Base class for the tasks that need data from the server or Web
 * Services, started through intents.
 *
 * The services are initialized when the task is created. When the intent is
 * handled, the request params are read from the extras, the service request
 * runs and the event returned by getResponseEventNotifier is posted on the
 * Otto event bus from the main thread.
 *
 * Subclasses must implement the following methods: 1.doServiceRequest. This method
 * query the resource.
 *
 * 2. getResponseEventNotifier. Must return the event object.
 *
 */
public abstract class ServiceRequestTask extends IntentService {

    public final static String TAG = ServiceRequestTask.class.getName();
    private static final Handler MAIN_THREAD
            = new Handler(Looper.getMainLooper());

    public ServiceRequestTask() {
        super(TAG);
        // Calls an overridable method from the constructor: subclass field initialisers have not
        // run yet, and anything the call assigns could be reset by them afterwards.
        initializeServices();
    }

    public abstract boolean extrasNeeded();

    public abstract void doServiceRequest();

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

    public abstract void initializeServices();

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        boolean containsExtras = true;
        // Extras are validated only when the subclass says they are needed.
        if (extrasNeeded() && (extras == null || !extrasContainAllRequestParams(extras))) {
            containsExtras = false;

        }
        if (containsExtras) {
            // The extras may be null at this point, so every implementation has to handle a null
            // Bundle.
            setRequestParamsFromExtras(extras);
            doServiceRequest();
            if (getResponseEventNotifier() != null) {
                sendEventOverEventBus(getResponseEventNotifier());
            }
        }
    }

    public void sendEventOverEventBus(final Object eventProducer) {
        MAIN_THREAD.post(new Runnable() {
            @Override
            public void run() {
                try {
                    BusProvider.getEventBus().post(eventProducer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
