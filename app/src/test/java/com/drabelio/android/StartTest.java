/*
 * Tests the start against one stub server shared by the whole class. Before each test the app is
 * reset with AppUi.freshApp and pointed at the server's port. One test checks that the launcher
 * screen shows every team of the app's league from stub-data.json and that the device registration
 * agrees across the preferences, the messaging token, the server's store and the local database.
 * The other drives the update check through three starts: current version, an older install and
 * the update back to the build's version, with Otto delivering the answers.
 */
package com.drabelio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;

import com.drabelio.android.callback.BusProvider;
import com.drabelio.android.callback.event.UpdateAppEvent;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.AppUi;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.utils.Utils;
import com.drabelio.stubs.Store;
import com.drabelio.stubs.StubServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.otto.Subscribe;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The start: GolesApplication and the launcher MainActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The server keeps its registrations for the whole class, keyed by device id, so later tests
     * see those of earlier ones.
     */
    private static Store store;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; StubServer.port() reads it back for the app.
        store = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        AppUi.freshApp();
        // Runs before every test, after the reset, so each test's app talks to this class's
        // server.
        AppDriver.useStubServer(StubServer.port());
    }

    @Test
    public void startRegistersTheDeviceAndShowsTheTeamsOfTheLeague() throws Exception {
        GolesApplication app = (GolesApplication) RuntimeEnvironment.getApplication();
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // The expected names come from the same data file the stub serves; teamsOfLeague demands
        // at least two of them.
        List<String> teams = teamsOfLeague(app.getLeagueId());

        // containsAll ignores order but requires every team name to be visible at once.
        assertTrue(AppDriver.runUntil(() -> AppDriver.visibleTexts(screen).containsAll(teams), 30000));
        Long deviceId = app.getDeviceID();
        assertNotNull(deviceId);
        JsonNode registration = store.registrations.get(deviceId);
        String token = app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getString("registration_id", null);
        // The token chain: the messaging token equals the one saved under registration_id, which
        // equals the one the server stored for this device.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), token);
        assertEquals(token, registration.get("token").asText());
        assertEquals(Utils.getAndroidId(app), registration.get("ANDROIDID").asText());
        // The local database holds the same device id the server assigned.
        assertEquals(deviceId, DataBaseManager.getDevice().getId());
    }

    /** Otto hands it the answers of the update check. */
    public static class UpdateChecks {
        /**
         * Otto fills the list on the main looper; the test reads it only after runUntil has run
         * that looper.
         */
        final List<UpdateAppEvent> answers = new ArrayList<>();

        @Subscribe
        public void answered(UpdateAppEvent event) { answers.add(event); }
    }

    @Test
    public void theStartShowsTheUpdateDialogOnlyWhenTheServerHasANewerVersion() throws Exception {
        GolesApplication app = (GolesApplication) RuntimeEnvironment.getApplication();
        UpdateChecks checks = new UpdateChecks();
        // Registered before the activity is built, so the first start's answer is not missed.
        BusProvider.getEventBus().register(checks);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppDriver.runUntil(() -> !checks.answers.isEmpty(), 30000));
        // With the build's own version the answer's updated field is 1 and no dialog opens.
        assertEquals(1L, (long) checks.answers.get(0).getAppLastVersionResultTO().getUpdated());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // the app installed anew at a version older than the server's latest, 7.5.8
        app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().clear().commit();
        // Clearing the registration_id preferences and the stored device id makes the next start
        // behave as a new install.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("com.drabelio.android.id_device").commit();
        // The package manager's own record is changed, so the app reads the older version name and
        // code at its next start.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionName = "7.4.12";
        installed.versionCode = 7004012;
        AppUi.freshApp();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppDriver.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 30000));
        // The expected message is read from the lastVersion entry of the same data file the stub
        // serves.
        String message = new ObjectMapper().readTree(Store.class.getResourceAsStream("/stub-data.json")).get("lastVersion").get("message").asText();
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // the app updated to the latest version: the start registers the device anew with it, and the check finds it current
        installed.versionName = BuildConfig.VERSION_NAME;
        installed.versionCode = BuildConfig.VERSION_CODE;
        AppUi.freshApp();
        // A new subscriber: the first one still holds the first start's answer, so get(0) would be
        // stale.
        UpdateChecks afterUpdate = new UpdateChecks();
        BusProvider.getEventBus().register(afterUpdate);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppDriver.runUntil(() -> !afterUpdate.answers.isEmpty(), 30000));
        assertEquals(1L, (long) afterUpdate.answers.get(0).getAppLastVersionResultTO().getUpdated());
        // The server's record for the current device id now carries the build's version name.
        assertEquals(BuildConfig.VERSION_NAME, store.registrations.get(app.getDeviceID()).get("appVer").asText());
    }

    private static List<String> teamsOfLeague(long league) throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonNode team : new ObjectMapper().readTree(Store.class.getResourceAsStream("/stub-data.json")).get("teams"))
            if (team.get("league").asLong() == league) names.add(team.get("name").asText());
        assertTrue(names.size() > 1);
        return names;
    }
}
