/*
 * Queues session start and end events as JSON in a preferences file specific to the user app id
 * and forwards them to a TimelineWebView. onStartSession and onEndSession each serialize a command
 * on a fresh background thread. startSenderThread runs a SessionEventsRunnable over the same file,
 * and its sendEvent posts each JSON string to the main thread for the web view. The end event
 * reuses the session id set by the latest onStartSession, so start must come first.
 */
package com.developer.shootrtvsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.developer.shootrtvsdk.model.SessionCommand;
import com.developer.shootrtvsdk.model.SessionEndedCommand;
import com.developer.shootrtvsdk.model.SessionStartedCommand;
import com.developer.shootrtvsdk.ui.widget.TimelineWebView;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.UUID;

/**
 * Class that sends session start and end events.
 */
public class SessionReporter {

    private static final String EVENTS_PREFERENCES = "events_preferences";
    private String preferencesName;
    private Long startTimestamp;
    private String uuid;
    private Context context;
    private TimelineWebView timelineWebView;
    private Handler handler;
    private Thread sendingEventsThread;
    private Long endTimestamp;


    public SessionReporter(TimelineWebView timelineWebView, Context context, String userAppId) {
        this.timelineWebView = timelineWebView;
        this.context = context;
        // Hashing the user app id gives each app's queue its own file. Distinct ids with equal
        // hashes would share one file.
        this.preferencesName = EVENTS_PREFERENCES + "_" + userAppId.hashCode();
        // Bound to the main looper so that web view calls run on the UI thread, as Android
        // requires for views.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Method that send session started event.
     */
    public void onStartSession() {
        uuid = UUID.randomUUID().toString();
        startTimestamp = Calendar.getInstance().getTimeInMillis();
        SessionParams params = new SessionParams();
        params.setSessionType("SESSION_STARTED");
        params.setSessionId(uuid);
        params.setTimestamp(startTimestamp);
        putEvent(params);
    }

    /**
     * Method that send session ended update event.
     */
    public void onEndSession() {
        endTimestamp = Calendar.getInstance().getTimeInMillis();
        SessionParams params = new SessionParams();
        params.setSessionType("SESSION_ENDED");
        params.setSessionId(uuid);
        params.setTimestamp(endTimestamp);
        putEvent(params);
    }

    private void putEvent(final SessionParams sessionParams) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                String json = gson.toJson(buildSessionCommand(sessionParams));
                SharedPreferences prefs = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
                // Keyed by the write time in milliseconds. apply saves asynchronously, and the
                // polling thread picks the entry up on a later check. Events written in the same
                // millisecond share a key.
                prefs.edit().putString(String.valueOf(Calendar.getInstance().getTimeInMillis()), json).apply();
                Logger.logMessage("hilo " + Thread.currentThread() + " y he puesto el evento " + sessionParams.getSessionType());
            }
        }).start();
    }

    /**
     * Start sending session in new thread.
     */
    public void startSenderThread() {
        Runnable r = new SessionEventsRunnable(context, preferencesName) {
            @Override
            void sendEvent(final String event) {
                // The runnable deletes the entry as soon as this post is queued, so it does not
                // wait for delivery to the web view.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timelineWebView != null) {
                            timelineWebView.sendSessionReport(event);
                        }
                    }
                });

            }
        };
        sendingEventsThread = new Thread(r);
        sendingEventsThread.start();
    }

    private SessionCommand buildSessionCommand(SessionParams sessionParams) {
        SessionCommand.CommandData commandData = new SessionCommand.CommandData();
        commandData.setIdSession(sessionParams.getSessionId());
        commandData.setTimestamp(sessionParams.getTimestamp());
        SessionCommand sessionCommand;
        // Any type other than SESSION_STARTED produces an ended command.
        if (sessionParams.getSessionType().equals("SESSION_STARTED")) {
            sessionCommand = new SessionStartedCommand();
        } else {
            sessionCommand = new SessionEndedCommand();
        }
        sessionCommand.setCommandData(commandData);
        return sessionCommand;
    }
}
