/*
 * Robolectric tests of the match detail screen, built on AppUi's helpers. Those helpers open a
 * section of MainActivity, tap rows, follow the activities a screen starts and read what the stub
 * store kept. Each test opens a match from the fixtures section and checks its score, goals,
 * commentary, line-ups and channels. Tests also check that rows are not drawn twice, that a live
 * match shows the right minute, and that the notification bell changes subscriptions on the server
 * and on the device.
 */
package com.drabelio.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.drabelio.android.AppDriver;
import com.drabelio.android.R;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.activity.Court;
import com.drabelio.android.ui.activity.Cronica;
import com.drabelio.android.ui.activity.MatchDetailActivity;
import com.drabelio.android.ui.activity.TeamDetailActivity;
import com.drabelio.android.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** A match's detail, opened from the fixtures section: score, goals, commentary, line-ups, TV and its notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MatchDetailTest extends AppUi {
    private MatchDetailActivity open(String local, String visitor) throws Exception {
        // Section 1 is the fixtures section. The tap is retried until a row holding both team
        // names exists, and follow then launches the activity that the main screen started.
        MainActivity main = section(1);
        await("the match", () -> tapRow(main.findViewById(R.id.jornadas_pager), R.id.matchesListView, local, visitor));
        return follow(main, MatchDetailActivity.class);
    }

    /** Taps the bell, then the notification level, then OK. */
    private static void bell(MatchDetailActivity detail, int level) {
        shadowOf(detail).clickMenuItem(R.id.notifMenu);
        AlertDialog levels = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Both the position and the id are the level, so NONE and ALL are positions in the
        // dialog's list.
        levels.getListView().performItemClick(null, level, level);
        // OK is what sends the chosen level.
        levels.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aFinishedMatchShowsItsResultGoalsCommentaryLineUpsAndChannels() throws Exception {
        MatchDetailActivity detail = open("Olmeda", "Vega");
        await("the detail", () -> texts(detail).containsAll(List.of("Olmeda-Vega", "2-0", "Min 23", "Marco Ruiz", "1-0",
                "Min 67", "Leo Campos", "Crónica", "Alineaciones", "Canal uno, deportes plus")));
        // The detail's options list, whose rows each start a screen that follow then launches.
        ListView rows = detail.findViewById(R.id.match_config_list);
        assertTrue(tapRow(rows, "Crónica"));
        Cronica cronica = follow(detail, Cronica.class);
        await("the commentary", () -> texts(cronica).containsAll(List.of("Gol de Marco Ruiz (1-0)", "Tarjeta amarilla para Iván Soto", "Final del partido")));
        assertTrue(tapRow(rows, "Alineaciones"));
        Court court = follow(detail, Court.class);
        // Both players' names must be in one text, and on failure the message prints every text on
        // the court screen.
        assertTrue(texts(court).toString(), texts(court).stream().anyMatch(t -> t.contains("Pablo Gil") && t.contains("Nico Alba")));
    }

    @Test
    public void currentDataTwiceBeforeThePredictionLookupAnswersShowsEachRowOnce() throws Exception {
        MatchDetailActivity detail = open("Olmeda", "Vega");
        await("the detail", () -> texts(detail).contains("Crónica"));
        AppDriver.runUntil(() -> false, 1000); // the current data fetched on opening
        ListView rows = detail.findViewById(R.id.match_config_list);
        // The current adapter is kept so that a redraw can be seen as a new adapter.
        ListAdapter shown = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        detail.gotMatchDataEvent(null); // the current data job's event, twice in quick succession
        detail.gotMatchDataEvent(null);
        // A new adapter shows that the two events have been handled before duplicates are counted.
        await("the rows drawn again", () -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter() != shown);
        // For up to 3000 the commentary row must never show more than once.
        assertFalse(AppDriver.runUntil(() -> Collections.frequency(texts(detail), "Crónica") > 1, 3000));
    }

    @Test
    public void aLiveMatchInItsSecondHalfReadsTheSecondHalf() throws Exception {
        MatchDetailActivity detail = open("Rivera", "Sierra"); // kicked off at 18:00: at 19:30, 75'
        await("the second half", () -> texts(detail).contains(app.getString(R.string.second_half) + " 75'"));
    }

    @Test
    public void theBellOfAMatchToComeSubscribesTheDeviceToAllItsEvents() throws Exception {
        MatchDetailActivity detail = open("Costa", "Montalto");
        await("the detail", () -> texts(detail).contains("Crónica"));
        bell(detail, MatchDetailActivity.ALL);
        // kept returns the map the store holds for match 1033, or null if it holds none; the level
        // must be all events.
        await("the subscription on the server", () -> kept(store, "idMatch", 1033) != null
                && Integer.valueOf(Utils.getIdAllEventsAll().intValue()).equals(kept(store, "idMatch", 1033).get("idAllEvents")));
        await("the subscription kept on the device", () -> DataBaseManager.getSubscriptionsByIdMatch(1033L) != null);
        MatchDetailActivity again = launch(MatchDetailActivity.class, detail.getIntent()); // OK on the stored level, untouched
        await("the detail again", () -> texts(again).contains("Crónica"));
        shadowOf(again).clickMenuItem(R.id.notifMenu);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AtomicBoolean sent = new AtomicBoolean();
        // SERIAL_EXECUTOR runs its tasks one at a time in order, so this marker runs only after
        // tasks queued before it, such as the subscription send.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> sent.set(true));
        await("OK on the level shown sent", sent::get);
        Map<String, Object> kept = kept(store, "idMatch", 1033);
        // The level on the server must still be all events after OK on the unchanged level.
        assertTrue(String.valueOf(kept), kept != null && Integer.valueOf(Utils.getIdAllEventsAll().intValue()).equals(kept.get("idAllEvents")));
    }

    @Test
    public void noNotificationsForAMatchOfAFollowedTeamSilencesThatMatch() throws Exception {
        // Opens team 4 in league 1 directly, without going through the main screen.
        TeamDetailActivity team = launch(TeamDetailActivity.class, new Intent(app, TeamDetailActivity.class)
                .putExtra(TeamDetailActivity.NAME_TEAM, "CD Montalto").putExtra(TeamDetailActivity.ID_TEAM, 4L).putExtra(TeamDetailActivity.CURRENT_LEAGUE, 1L));
        // Following the team at the basic level is what makes its match need an explicit silence.
        await("the levels", () -> tapRow(team.findViewById(R.id.team_notifications_list), "Básicas"));
        await("the team followed", () -> DataBaseManager.getSubscriptionsByIdTeam(4L) != null);
        MatchDetailActivity detail = open("Costa", "Montalto");
        await("the detail", () -> texts(detail).contains("Crónica"));
        bell(detail, MatchDetailActivity.NONE);
        // Silencing comes through as negation 1 for the match, with idAllEvents 0.
        await("the match silenced on the server", () -> kept(store, "idMatch", 1033) != null
                && Integer.valueOf(1).equals(kept(store, "idMatch", 1033).get("negation")));
        assertEquals(0, kept(store, "idMatch", 1033).get("idAllEvents"));
    }
}
