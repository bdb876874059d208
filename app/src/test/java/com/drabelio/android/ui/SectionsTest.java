package com.drabelio.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.ui.activity.TeamDetailActivity;
import com.drabelio.android.utils.Utils;
import com.drabelio.stubs.Store;
import com.drabelio.stubs.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The drawer's sections, each opened from the launcher as the drawer opens it. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    private static Store store;
    private GolesApplication app;

    @BeforeClass
    public static void startServer() throws Exception {
        store = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void registeredDevice() throws Exception {
        app = AppUi.registeredApp();
    }

    @After
    public void close() {
        AppUi.closeAll();
    }

    private MainActivity section(int id) {
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.EXTRA_NEEDED_TO_SHOW_DIFFERENT_LAUNCH_SECTION, true)
                .putExtra(MainActivity.EXTRA_LAUNCH_SECTION_ID, id);
        return AppUi.launch(MainActivity.class, intent);
    }

    @Test
    public void aTeamOfTheLeagueIsFollowedFromItsDetail() throws Exception {
        MainActivity main = section(0);
        ListView teams = main.findViewById(R.id.teams_list);
        AppUi.await("the teams of the league", () -> AppUi.tapRow(teams, "Sporting Vega"));
        TeamDetailActivity detail = AppUi.follow(main, TeamDetailActivity.class);
        ListView levels = detail.findViewById(R.id.team_notifications_list);
        AppUi.await("the notification levels", () -> AppUi.tapRow(levels, "Básicas"));
        AppUi.await("the subscription on the server", () -> store.subscriptions.size() == 1);
        Map<String, Object> kept = store.subscriptions.get(0);
        assertEquals(3, kept.get("idTeam"));
        assertEquals((int) AppUi.DEVICE, kept.get("idDevice"));
        assertEquals(Utils.getIdAllEventsBasics().intValue(), kept.get("idAllEvents"));
    }
}
