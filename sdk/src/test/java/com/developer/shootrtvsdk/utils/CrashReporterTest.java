/*
 * Checks that the handler CrashReporter installs does two things with a crash. It stores the crash
 * as a REPORT_PROBLEM command in its shared preferences, and it then hands the same throwable to
 * the handler that was the default before it. The JVM-wide default handler is saved for each test
 * instance and restored after each test, so the replacement does not leak into other tests.
 */
package com.developer.shootrtvsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void crashIsKeptThenPassedOn() {
        Application app = RuntimeEnvironment.getApplication();
        Throwable[] passedOn = new Throwable[1];
        // Installed before initCrashReporter so it is the handler the reporter is expected to pass
        // crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
        new CrashReporter().initCrashReporter(app);
        IllegalStateException crash = new IllegalStateException("boom");

        // Calls the installed handler directly instead of letting a thread die.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        Map<String, ?> kept = app.getSharedPreferences(CrashReporter.CRASHES_PREFERENCES, Context.MODE_PRIVATE).getAll();
        assertEquals(1, kept.size());
        JsonObject command = JsonParser.parseString((String) kept.values().iterator().next()).getAsJsonObject();
        assertEquals("REPORT_PROBLEM", command.get("command").getAsString());
        JsonObject data = command.getAsJsonObject("commandData");
        assertEquals("boom", data.get("body").getAsString());
        assertEquals("critical", data.get("level").getAsString());
        assertEquals(ShootrUrlFactory.getUrl(app), data.get("enviroment").getAsString());
        // The exception is created in this class, so its top frame names the test class.
        assertEquals(getClass().getName(), data.getAsJsonArray("frames").get(0).getAsJsonObject().get("className").getAsString());
        assertSame(crash, passedOn[0]);
    }
}
