/*
 * Records uncaught exceptions as JSON crash entries in private shared preferences, then passes
 * each exception on to the handler that was installed before. initCrashReporter must run first,
 * because it supplies the context that uncaughtException uses and saves the earlier handler. The
 * static putCrash can also store any prepared CrashCommand directly.
 */
package com.developer.shootrtvsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.developer.shootrtvsdk.model.CrashCommand;
import com.developer.shootrtvsdk.model.CrashFrame;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Class that store crash error on catch exception.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Name of the preferences file that holds stored crashes, one JSON string per entry.
     */
    public static final String CRASHES_PREFERENCES = "crashes_preferences";

    private Thread.UncaughtExceptionHandler defaultCrashHandler;
    private Context context;

    /**
     * Init handler to catch exception.
     *
     * @param context android context to store crash error.
     */
    public void initCrashReporter(Context context) {
        this.context = context;
        // The earlier handler is saved before it is replaced, so that uncaughtException can still
        // delegate to it.
        defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        CrashCommand crashCommand =
                new CrashCommand.Builder()
                        .crashCriticalType().withBodyCrash(throwable.getMessage())
                        .withUrl(ShootrUrlFactory.getUrl(context))
                        .withTimestamp(new Date().getTime())
                        .withFrames(frames(throwable.getStackTrace()))
                        .build();


        putCrash(crashCommand, context);

        // Delegating only after storing lets the earlier handler's behaviour run once the crash
        // has been written.
        defaultCrashHandler.uncaughtException(thread, throwable);
    }

    /**
     * Add a current crash error.
     */
    public static void putCrash(CrashCommand crashCommand, Context context) {
        Gson gson = new Gson();
        String json = gson.toJson(crashCommand);
        SharedPreferences prefs = context.getSharedPreferences(CRASHES_PREFERENCES, Context.MODE_PRIVATE);
        // The key is the current time in milliseconds. commit writes synchronously, so the entry
        // is saved before control returns to the crash path. Two crashes stored in the same
        // millisecond share a key, and the later one replaces the earlier.
        prefs.edit().putString(String.valueOf(Calendar.getInstance().getTimeInMillis()), json).commit();
    }

    /**
     * Converts the stack trace to frames one for one, keeping the order returned by getStackTrace.
     */
    private List<CrashFrame> frames(StackTraceElement[] stackTrace) {
        List<CrashFrame> frames = new ArrayList<>();
        for (StackTraceElement elem : stackTrace) {
            frames.add(new CrashFrame.Builder()
                    .withClassName(elem.getClassName())
                    .withFilename(elem.getFileName())
                    .withLineNumber(elem.getLineNumber())
                    .withMethod(elem.getMethodName())
                    .build());
        }

        return frames;
    }

}
