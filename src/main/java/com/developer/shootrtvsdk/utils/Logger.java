/*
 * Writes debug-level log lines under the SHOOTR tag: logMessage only in debug builds,
 * logReleaseMessage in every build.
 */
package com.developer.shootrtvsdk.utils;

import android.util.Log;

import com.developer.shootrtvsdk.BuildConfig;

public class Logger {

    private static final String TAG = "SHOOTR";

    public static void logMessage(String logMessage) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, logMessage);
        }
    }

    public static void logReleaseMessage(String logMessage) {
        Log.d(TAG, logMessage);
    }
}
