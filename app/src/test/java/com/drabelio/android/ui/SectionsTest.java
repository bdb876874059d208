package com.drabelio.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.ui.activity.CalendarActivity;
import com.drabelio.android.ui.activity.MatchDetailActivity;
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
        store = StubServer.start(0, AppUi.todayAt(19, 30));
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

    @Test
    public void aTeamOfTheLeagueIsFollowedFromItsDetail() throws Exception {
        MainActivity main = AppUi.section(app, 0);
        AppUi.await("the teams of the league", () -> AppUi.tapRow(main.findViewById(R.id.teams_list), "Sporting Vega"));
        TeamDetailActivity detail = AppUi.follow(main, TeamDetailActivity.class);
        ListView levels = detail.findViewById(R.id.team_notifications_list);
        AppUi.await("the notification levels", () -> AppUi.tapRow(levels, "Básicas"));
        AppUi.await("the subscription on the server", () -> store.subscriptions.size() == 1);
        Map<String, Object> kept = store.subscriptions.get(0);
        assertEquals(3, kept.get("idTeam"));
        assertEquals((int) AppUi.DEVICE, kept.get("idDevice"));
        assertEquals(Utils.getIdAllEventsBasics().intValue(), kept.get("idAllEvents"));
    }

    @Test
    public void theFixturesShowTodaysMatchesAndAMatchOpensItsDetail() throws Exception {
        MainActivity main = AppUi.section(app, 1);
        AppUi.await("today's match", () -> AppUi.tapRow(main.findViewById(R.id.jornadas_pager), R.id.matchesListView, "Olmeda", "Vega"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1031L, detail.getLongExtra(MatchDetailActivity.MATCH_ID, 0));
    }

    @Test
    public void theTableRanksTheLeagueByItsFinishedMatches() throws Exception {
        MainActivity main = AppUi.section(app, 2);
        AppUi.await("the table", () -> {
            ListView table = main.findViewById(R.id.jornadasClassificationLV);
            return table != null && table.getChildCount() > 6 && AppUi.texts(table.getChildAt(0)).containsAll(List.of("1", "Olmeda", "9"));
        });
    }

    @Test
    public void theCalendarListsTheLeaguesTournamentsAndACupOpensItsCalendar() throws Exception {
        MainActivity main = AppUi.section(app, 3);
        AppUi.await("the cup", () -> AppUi.tapRow(main.findViewById(R.id.jornadas_competiciones_lv), "Copa Sur"));
        Intent cup = shadowOf(main).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), cup.getComponent().getClassName());
        assertEquals(20L, cup.getLongExtra(CalendarActivity.COMPETITION_ID, 0));
    }
}
