/*
 * Drives TeamDetailActivity, opened with extras for one team or from section 0, into the team's
 * calendar, its notification levels and the favourites screen. Subscriptions are checked on the
 * server through kept(store, "idTeam", id) and on the device through
 * DataBaseManager.getSubscriptionsByIdTeam, which gives null for a team with none.
 */
package com.drabelio.android.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.drabelio.android.R;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.activity.CalendarTeamActivity;
import com.drabelio.android.ui.activity.EquiposFavoritosActivity;
import com.drabelio.android.ui.activity.TeamDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A team's calendar and the favourite teams, reached from a team's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TeamsTest extends AppUi {
    @Test
    public void theCalendarOfATeamListsItsMatchesWithTheirResults() throws Exception {
        // Launched straight with the extras TeamDetailActivity reads: the name shown, team id 1
        // and league 1.
        TeamDetailActivity detail = launch(TeamDetailActivity.class, new Intent(app, TeamDetailActivity.class)
                .putExtra(TeamDetailActivity.NAME_TEAM, "Real Olmeda").putExtra(TeamDetailActivity.ID_TEAM, 1L).putExtra(TeamDetailActivity.CURRENT_LEAGUE, 1L));
        detail.findViewById(R.id.team_calendar_button).performClick();
        CalendarTeamActivity calendar = follow(detail, CalendarTeamActivity.class);
        // containsAll needs whole texts to match, so the result is checked with anyMatch and
        // contains, since "(2-1)" sits inside a longer text.
        await("the calendar", () -> texts(calendar).containsAll(List.of("Liga Sur Jornada 1", "OLM", "Rivera", "Champions League Final"))
                && texts(calendar).stream().anyMatch(t -> t.contains("(2-1)")));
    }

    @Test
    public void noNotificationsForATeamDropsItsSubscriptionOnTheServerAndTheDevice() throws Exception {
        TeamDetailActivity detail = launch(TeamDetailActivity.class, new Intent(app, TeamDetailActivity.class)
                .putExtra(TeamDetailActivity.NAME_TEAM, "Racing Costa").putExtra(TeamDetailActivity.ID_TEAM, 6L).putExtra(TeamDetailActivity.CURRENT_LEAGUE, 1L));
        ListView levels = detail.findViewById(R.id.team_notifications_list);
        await("the levels", () -> tapRow(levels, "Básicas"));
        // Both stores must hold team 6's subscription before it is dropped; otherwise the last
        // await could pass with nothing having been removed.
        await("the team followed", () -> kept(store, "idTeam", 6) != null && DataBaseManager.getSubscriptionsByIdTeam(6L) != null);
        // No await: the levels list is already filled, since Básicas was found in it.
        assertTrue(tapRow(levels, "Ninguna"));
        await("the team no longer followed", () -> kept(store, "idTeam", 6) == null && DataBaseManager.getSubscriptionsByIdTeam(6L) == null);
    }

    @Test
    public void aTeamWithNotificationsIsAFavouriteUnderItsLeague() throws Exception {
        MainActivity main = section(0);
        await("the teams of the league", () -> tapRow(main.findViewById(R.id.teams_list), "Unión Sierra"));
        TeamDetailActivity detail = follow(main, TeamDetailActivity.class);
        await("the notification levels", () -> tapRow(detail.findViewById(R.id.team_notifications_list), "Todas"));
        // Unión Sierra is team 5 on the device; the favourites screen is launched only after its
        // subscription is stored.
        await("the team's subscription", () -> DataBaseManager.getSubscriptionsByIdTeam(5L) != null);
        EquiposFavoritosActivity favourites = launch(EquiposFavoritosActivity.class, new Intent(app, EquiposFavoritosActivity.class));
        // The league's name appears in capitals next to the team it holds.
        await("the favourites", () -> texts(favourites).containsAll(List.of("LIGA SUR", "Unión Sierra", "10")));
    }
}
