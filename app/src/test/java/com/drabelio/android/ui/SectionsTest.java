/*
 * Opens each drawer section of MainActivity through section(n), waits with await for the league
 * data to appear, taps rows and checks what the tap leads to: the activity follow returns, the
 * Intent started returns and its extras, or the subscription that kept(store, field, id) finds on
 * the server. Each await carries a label and a condition. A condition built on tapRow holds only
 * once the row was found and tapped, so the later steps run on a list that is already filled.
 */
package com.drabelio.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.drabelio.android.R;
import com.drabelio.android.ui.activity.CalendarActivity;
import com.drabelio.android.ui.activity.MatchDetailActivity;
import com.drabelio.android.ui.activity.StandingActivity;
import com.drabelio.android.ui.activity.TeamDetailActivity;
import com.drabelio.android.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** The drawer's sections, each opened from the launcher as the drawer opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SectionsTest extends AppUi {
    @Test
    public void aTeamOfTheLeagueIsFollowedFromItsDetail() throws Exception {
        MainActivity main = section(0);
        await("the teams of the league", () -> tapRow(main.findViewById(R.id.teams_list), "Sporting Vega"));
        TeamDetailActivity detail = follow(main, TeamDetailActivity.class);
        ListView levels = detail.findViewById(R.id.team_notifications_list);
        await("the notification levels", () -> tapRow(levels, "Básicas"));
        // Tapping Básicas subscribes Sporting Vega, team 3, so the condition holds once the server
        // keeps a row with idTeam 3; the same lookup then runs again to read that row's fields.
        await("the subscription on the server", () -> kept(store, "idTeam", 3) != null);
        Map<String, Object> kept = kept(store, "idTeam", 3);
        assertEquals(app.getDeviceID().intValue(), kept.get("idDevice")); // the id the start registered
        // intValue makes the expected value an Integer, so it can equal a map value kept as
        // Integer; a boxed Long never equals a boxed Integer.
        assertEquals(Utils.getIdAllEventsBasics().intValue(), kept.get("idAllEvents"));
    }

    @Test
    public void theFixturesShowTheLatestFinishedTodaysAndThisWeeksMatchesAndAMatchOpensItsDetail() throws Exception {
        MainActivity main = section(1);
        await("the latest finished fixture before today's", () -> row(main.findViewById(R.id.jornadas_pager), R.id.matchesListView, "Montalto", "1-1", "Olmeda") != null);
        // getValue gives 1 for Monday up to 7 for Sunday, and % 7 turns Sunday into index 0; if
        // today is Thursday, 4 + 3 gives Sunday, 7 % 7 = 0, so the label is "Dom".
        String in3Days = new String[] {"Dom", "Lun", "Mar", "Mié", "Jue", "Vie", "Sáb"}[LocalDate.now().plusDays(3).getDayOfWeek().getValue() % 7];
        await("the final in three days, at its time", () -> row(main.findViewById(R.id.jornadas_pager), R.id.matchesListView, "Olmeda", in3Days + " 21:00", "Rivera") != null);
        await("today's match", () -> tapRow(main.findViewById(R.id.jornadas_pager), R.id.matchesListView, "Olmeda", "2-0", "Vega"));
        // No await here: once today's match could be tapped, the match being played must already
        // be on the page, shown with its score and minute.
        assertNotNull("the match being played, at its minute", row(main.findViewById(R.id.jornadas_pager), R.id.matchesListView, "Rivera", "1-1", "75'", "Sierra"));
        Intent detail = started(main, MatchDetailActivity.class);
        // 1031 is the id the tapped match must carry; 0 is the default, so a missing extra fails
        // as well.
        assertEquals(1031L, detail.getLongExtra(MatchDetailActivity.MATCH_ID, 0));
    }

    @Test
    public void aLongPressOnAMatchToComeSubscribesTheDeviceToIt() throws Exception {
        MainActivity main = section(1);
        // The second argument true makes this the long press of the test's name, which opens the
        // dialog of levels that ShadowAlertDialog then returns as the latest.
        await("the match", () -> tap(row(main.findViewById(R.id.jornadas_pager), R.id.matchesListView, "Costa", "Montalto"), true));
        AlertDialog levels = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        levels.getListView().performItemClick(null, 0, 0); // the first level offered: basic
        // A match subscription is kept under idMatch rather than idTeam, with 1033 as the id of
        // Costa against Montalto.
        await("the subscription on the server", () -> kept(store, "idMatch", 1033) != null);
        assertEquals(Utils.getIdAllEventsBasics().intValue(), kept(store, "idMatch", 1033).get("idAllEvents"));
        await("the feedback", () -> texts(main).contains("Recibirás las notificaciones básicas"));
    }

    @Test
    public void theTableRanksTheLeagueByItsFinishedMatches() throws Exception {
        MainActivity main = section(2);
        await("the table", () -> {
            ListView table = main.findViewById(R.id.jornadasClassificationLV);
            // ListView only makes children for rows that fit on screen, so the class's tall
            // h1600dp screen is what lets more than six rows exist as children before the first
            // one is read.
            return table != null && table.getChildCount() > 6 && texts(table.getChildAt(0)).containsAll(List.of("1", "Olmeda", "9"));
        });
    }

    @Test
    public void theCalendarListsTheLeaguesTournamentsACupOpensItsCalendarOfAllRoundsAndTheLeagueItsStandings() throws Exception {
        MainActivity main = section(3);
        // In section 3 a tap on the cup's row opens its CalendarActivity, while the league's
        // standings open only from its row's icon below.
        await("the cup", () -> tapRow(main.findViewById(R.id.jornadas_competiciones_lv), "Champions League"));
        CalendarActivity cup = follow(main, CalendarActivity.class);
        await("all the cup's rounds", () -> texts(cup).containsAll(List.of("SEMIFINALES (IDA)", "SEMIFINALES (VUELTA)", "FINAL")));
        ListView list = main.findViewById(R.id.jornadas_competiciones_lv);
        // The loop clicks the playOffIcon in every laid-out row whose texts include Liga Sur, not
        // the row itself.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains("Liga Sur")) list.getChildAt(i).findViewById(R.id.playOffIcon).performClick();
        Intent standings = started(main, StandingActivity.class);
        assertEquals("Liga Sur", standings.getStringExtra("com.drabelio.android.StandingActivity.TOURNAMENT_NAME"));
        // Robolectric only records the started Intent, so it is launched by hand to check what
        // StandingActivity shows for it.
        ListView table = launch(StandingActivity.class, standings).findViewById(R.id.standingLV);
        // Exactly six rows here, and the same first row as in section 2's table, so the server's
        // standings and the app's table agree.
        await("the table the server computed", () -> table.getChildCount() == 6 && texts(table.getChildAt(0)).containsAll(List.of("1", "Olmeda", "9")));
    }
}
