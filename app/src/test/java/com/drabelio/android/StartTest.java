package com.drabelio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.utils.Utils;
import com.drabelio.stubs.Store;
import com.drabelio.stubs.StubServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The start: GolesApplication and the launcher MainActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static Store store;

    @BeforeClass
    public static void startServer() throws Exception {
        store = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void pointAppAtServer() {
        AppDriver.useStubServer(StubServer.port());
    }

    @Test
    public void startRegistersTheDeviceAndShowsTheTeamsOfTheLeague() throws Exception {
        GolesApplication app = (GolesApplication) RuntimeEnvironment.getApplication();
        // the push token the push service hands over, kept as MainActivity.storeRegistrationId keeps it
        app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putString("registration_id", "push-token-1")
                .putInt("appVersion", MainActivity.getAppVersion(app)).commit();
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        List<String> teams = teamsOfLeague(app.getLeagueId());

        assertTrue(AppDriver.runUntil(() -> AppDriver.visibleTexts(screen).containsAll(teams), 30000));
        Long deviceId = app.getDeviceID();
        assertNotNull(deviceId);
        JsonNode registration = store.registrations.get(deviceId);
        assertEquals("push-token-1", registration.get("token").asText());
        assertEquals(Utils.getAndroidId(app), registration.get("ANDROIDID").asText());
        assertEquals(deviceId, DataBaseManager.getDevice().getId());
    }

    private static List<String> teamsOfLeague(long league) throws Exception {
        List<String> names = new ArrayList<>();
        for (JsonNode team : new ObjectMapper().readTree(Store.class.getResourceAsStream("/stub-data.json")).get("teams"))
            if (team.get("league").asLong() == league) names.add(team.get("name").asText());
        assertTrue(names.size() > 1);
        return names;
    }
}
