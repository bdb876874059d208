/*
 * Drains a named shared-preferences file of queued event JSON strings forever, passing each one to
 * the subclass's sendEvent and then deleting it. While the file is empty, the thread sleeps with a
 * delay that doubles from 2 seconds up to a 15-minute cap, and any non-empty poll resets the delay
 * to 2 seconds.
 */
package com.developer.shootrtvsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Process session event.
 */
public abstract class SessionEventsRunnable implements Runnable {

    private static final long MIN_SLEEP_TIME = 2 * 1_000;
    private static final long MAX_SLEEP_TIME = 15 * 60 * 1_000;

    private final Context context;
    private final String preferencesName;
    private long sleepTime = MIN_SLEEP_TIME;
    private SharedPreferences sharedPreferences;


    protected SessionEventsRunnable(Context context, String preferencesName) {
        this.context = context;
        this.preferencesName = preferencesName;
        sharedPreferences = context.getSharedPreferences(this.preferencesName, Context.MODE_PRIVATE);
    }

    @Override
    public void run() {
        // The loop has no exit. After handling events, it polls again at once without sleeping.
        while (true) {
            Logger.logMessage("hilo " + Thread.currentThread() + " voy a hacer check del events " + preferencesName);
            Map<String, ?> events = sharedPreferences.getAll();
            if (events.size() > 0) {
                sleepTime = MIN_SLEEP_TIME;
                handleEventsMap(events);
            } else {
                sleepThread();
            }
        }
    }


    private void handleEventsMap(Map<String, ?> events) {
        for (String key : events.keySet()) {
            String eventJson = (String) events.get(key);
            sendEvent(eventJson);
            // Each entry is removed right after sendEvent returns. Values are cast to String, so
            // the file must hold only strings.
            sharedPreferences.edit().remove(key).apply();
        }
    }

    abstract void sendEvent(String event);

    private void sleepThread() {
        try {
            Thread.sleep(sleepTime);
            // Doubling happens only after a full sleep, so waits run 2, 4, 8 … 512 seconds, then
            // 1024 is capped to 900 seconds. An interrupt skips the doubling.
            sleepTime *= 2;
            if (sleepTime > MAX_SLEEP_TIME) {
                sleepTime = MAX_SLEEP_TIME;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
