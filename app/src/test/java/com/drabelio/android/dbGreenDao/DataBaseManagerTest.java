/*
 * Robolectric tests of DataBaseManager's queries, run on a fresh database for each test that holds
 * mode 1 and team 3. The tests insert tournaments and fixtures with dates relative to the current
 * time. They then check four things: which fixtures a mode lists, when a team counts as followed,
 * that each tournament keeps its own table, and how TV channels are stored.
 */
package com.drabelio.android.dbGreenDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drabelio.android.dao.Fixture;
import com.drabelio.android.dao.Mode;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dao.Tournament;
import com.drabelio.android.ui.AppUi;
import com.drabelio.android.utils.Utils;
import com.ralririo.goles.rackservices.to.fixtures.ClassificationResultTO;
import com.ralririo.goles.rackservices.to.fixtures.ClassificationTO;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionResultTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The local database's rules that the fixtures, team and favourites screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseManagerTest {
    /**
     * Milliseconds in one day, used to set fixture dates.
     */
    private static final long DAY = 86400000L;

    @Before
    public void freshDatabase() throws Exception {
        // Wipes the app's data, so each test starts from just the mode and the team inserted here.
        AppUi.freshApp();
        Mode league = new Mode();
        league.setId(1L);
        league.setName("Liga Sur");
        DataBaseManager.insertMode(league);
        DataBaseManager.insertTeam(new Team(3L, "Sporting Vega", null, "Vega", null, 0, null, null, null, null, null, 1L));
    }

    private static void tournament(long id, int status) {
        // Each tournament is linked to mode 1. In the tests, status 1 marks an active tournament
        // and status 0 one whose fixtures are left out.
        DataBaseManager.saveTournamentAndModeTournament(new Tournament(id, "T" + id, null, null, null, 0, 1, status, 2024, 1), 1L);
    }

    private static void fixture(long id, long tournament, int endsInDays) {
        // The fixture ends endsInDays from now and starts a day before that; a negative count puts
        // it in the past. For example, -7 means it ended a week ago.
        long end = System.currentTimeMillis() + endsInDays * DAY;
        DataBaseManager.getFixtureDao().insert(new Fixture(id, "F" + id, new Date(end - DAY), new Date(end), 2, null, tournament, null, null, null, null));
    }

    /**
     * A server answer about team 3. A null idSubscription stands for the server dropping the
     * subscription.
     */
    private static ManageSubscriptionResultTO answer(Long idSubscription, long idAllEvents) {
        ManageSubscriptionResultTO result = new ManageSubscriptionResultTO();
        result.setIdSubscription(idSubscription);
        result.setIdTeam(3L);
        result.setIdAllEvents(idAllEvents);
        result.setNegation(0);
        return result;
    }

    @Test
    public void theFixturesOfALeagueAreItsLastFinishedOneThenUpToThreeToComeOfItsActiveTournaments() {
        // Tournament 30 is inactive, so fixtures 301 and 302 never appear. Of tournament 10's past
        // fixtures, 102 (ended 7 days ago) is the latest. Its upcoming ones, sorted by end, are
        // 103, 104, 105 and 106, and only the first three are kept. They are inserted out of order
        // so that the sorting is what gets tested.
        tournament(10, 1);
        tournament(30, 0);
        fixture(101, 10, -14);
        fixture(102, 10, -7);
        fixture(301, 30, -1);
        fixture(105, 10, 21);
        fixture(103, 10, 1);
        fixture(104, 10, 7);
        fixture(106, 10, 28);
        fixture(302, 30, 2);
        List<Long> ids = new ArrayList<>();
        for (Fixture f : DataBaseManager.getTotalFixtures(1L)) ids.add(f.getId());
        assertEquals(List.of(102L, 103L, 104L, 105L), ids);
    }

    @Test
    public void aTeamCountsAsFollowedOnlyThroughItsOwnSubscriptionWithEventsUntilTheServerDropsIt() {
        // Neither a team subscription with idAllEvents 0 nor a match subscription of the same team
        // makes the team count as followed.
        DataBaseManager.insertSubscriptionTeam(new Subscription(0L, 7L, null, 3L));
        DataBaseManager.insertSubscriptionMatch(new Subscription(Utils.getIdAllEventsAll(), 7L, 1031L, 3L));
        assertNull(DataBaseManager.getSubscriptionsByIdTeam(3L));
        // The server's answer with basic events creates the team subscription that the lookup now
        // finds.
        DataBaseManager.createAndInsertSubscription(answer(40L, Utils.getIdAllEventsBasics()), 7L);
        assertEquals(Utils.getIdAllEventsBasics(), DataBaseManager.getSubscriptionsByIdTeam(3L).getIdAllEvents());
        Map<Team, Integer> favourites = DataBaseManager.getUserTeamSubscriptionByIdMode(1L);
        assertEquals(1, favourites.size());
        assertEquals(Integer.valueOf(3), favourites.values().iterator().next());
        // An answer with no subscription id removes the team's subscription, along with the match
        // subscription tied to that team.
        DataBaseManager.createAndInsertSubscription(answer(null, 0L), 7L);
        assertNull(DataBaseManager.getSubscriptionsByIdTeam(3L));
        assertNull(DataBaseManager.getSubscriptionsByIdMatch(1031L));
    }

    /** A table with Vega alone, on the points. */
    private static ClassificationResultTO table(int points) {
        ClassificationTO row = new ClassificationTO();
        row.setIdTeam(3L);
        row.setPoints(points);
        row.setColor(0);
        row.setOrderColor(0);
        row.setOrdre(1);
        ClassificationResultTO table = new ClassificationResultTO();
        table.setClassifications(List.of(row));
        return table;
    }

    @Test
    public void aTeamInTheLeagueAndInACupKeepsItsRowInEachTable() {
        // Saving by mode 1 fills the table of tournament 10, the mode's tournament, while the
        // cup's group is saved under tournament 20. Saving the league again replaces its row and
        // leaves the cup's row alone: the reads give 10 and 4.
        tournament(10, 1); // the league
        DataBaseManager.saveClassifications(table(9), 1L);
        DataBaseManager.saveClassificationsByIdTournament(table(4), 20L); // a cup's group
        DataBaseManager.saveClassifications(table(10), 1L); // the league's table again
        assertEquals(Integer.valueOf(10), DataBaseManager.getClassificationByIdTournament(10L).get(0).getPoints());
        assertEquals(Integer.valueOf(4), DataBaseManager.getClassificationByIdTournament(20L).get(0).getPoints());
    }

    @Test
    public void aMatchShowsItsFirstTwoChannelsAndANewListReplacesThem() {
        // Of three channels only the first two are kept; a later list replaces the stored one, and
        // null leaves an empty string.
        DataBaseManager.saveTvs("Canal Uno, Deportes Plus, Gol TV", 1031L);
        assertEquals("Canal Uno, Deportes Plus", DataBaseManager.getTVsByIdMatch(1031L));
        DataBaseManager.saveTvs("Gol TV", 1031L);
        assertEquals("Gol TV", DataBaseManager.getTVsByIdMatch(1031L));
        DataBaseManager.saveTvs(null, 1031L);
        assertEquals("", DataBaseManager.getTVsByIdMatch(1031L));
    }
}
