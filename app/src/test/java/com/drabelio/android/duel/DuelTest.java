/*
 * Robolectric tests of the duel screens built on Arrange's static helpers: the server rule, users,
 * predictions, api, launch, click and waitFor. Before each test the device's user exists, one
 * other user is a friend and a third is not. Tests seed predictions and challenges through the
 * API, drive DuelsActivity or CreateDuelActivity, and then read the server's duels. In these tests
 * state 0 marks a pending duel and state 1 an accepted one.
 */
package com.drabelio.android.duel;

import static com.drabelio.android.prediction.Arrange.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.drabelio.android.R;
import com.drabelio.android.ui.activity.CreateDuelActivity;
import com.drabelio.android.ui.activity.DuelsActivity;
import com.drabelio.android.ui.activity.PredictionActivity;
import com.drabelio.android.ui.fragment.DuelBetSelectionFragment;
import com.drabelio.android.ui.view.ButtonGroupView;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Jobs 10 and 11: the week's duels and accepting one; challenging a friend on a predicted match. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class DuelTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A JUnit rule, so the server is set up and taken down around each test.
     */
    @Rule
    public final ExternalResource server = server(true);

    @Before
    public void arrange() throws Exception {
        // The device's user, a befriended user and a user who is not a friend. Only the friend
        // gets the emoji bets.
        known("Ana", false);
        befriend(user("bea", "Bea", 2));
        user("carl", "Carl", 3);
    }

    private static void challenge(String from, long match, String bet) throws Exception {
        // Every challenge is aimed at the device's user. The bet is a button number as text:
        // enabledBets shows 1 to 10 as points and 11 to 15 as emoji bets.
        api("POST", "duel", from, "{\"idMatch\":" + match + ",\"uuidChallenged\":\"" + me() + "\",\"bet\":\"" + bet + "\"}");
    }

    /** The states of my duels of this week, as the server keeps them. */
    private static List<Integer> states() throws Exception {
        List<Integer> states = new ArrayList<>();
        // Only the current week's duels are read, as the device's user sees them.
        for (JsonNode duel : api("GET", "duel?filter=CURRENT_WEEK", me(), null)) states.add(duel.get("state").asInt());
        return states;
    }

    @Test
    public void duelsOfTheWeekAreListedAndOneIsAccepted() throws Exception {
        // Both players predict the same match, and the friend then challenges with bet 12, an
        // emoji bet.
        predict(me(), 1032, 1, 2);
        predict("bea", 1032, 2, 0);
        challenge("bea", 1032, "12");
        startApp();
        DuelsActivity screen = launch(DuelsActivity.class, new Intent(app, DuelsActivity.class));
        // The row must show the match, the user's own prediction, the challenger, the bet's emoji
        // and the accept button.
        waitFor(() -> texts(screen).containsAll(List.of("Rivera-Sierra ", "Pronóstico: 1 - 2", "Bea", "\uD83C\uDF7A", "Aceptar duelo")));
        click(screen, "Aceptar duelo");
        waitFor(() -> texts(screen).contains("Aceptado"));
        assertEquals(List.of(1), states());
        // A new screen shows the rival's prediction beside their name once the duel is accepted.
        DuelsActivity again = launch(DuelsActivity.class, new Intent(app, DuelsActivity.class));
        waitFor(() -> texts(again).contains("Bea (2-0)"));
    }

    @Test
    public void acceptingWithoutAPredictionAsksForOneFirst() throws Exception {
        // The device's user has no prediction for match 1033, so accepting must first open the
        // prediction screen.
        predict("carl", 1033, 0, 0);
        challenge("carl", 1033, "5");
        startApp();
        DuelsActivity screen = launch(DuelsActivity.class, new Intent(app, DuelsActivity.class));
        waitFor(() -> texts(screen).containsAll(List.of("Carl", "5 PTS")));
        click(screen, "Aceptar duelo");
        Intent prediction = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The duel stays pending while the prediction screen is open.
        assertEquals(List.of(0), states());
        // Runs the captured intent as the prediction screen, predicts 1-1, and then hands
        // RESULT_OK back to the duels screen.
        predictThrough(launch(PredictionActivity.class, prediction), 1, 1);
        shadowOf(screen).receiveResult(prediction, Activity.RESULT_OK, null);
        waitFor(() -> texts(screen).contains("Aceptado"));
        assertEquals(List.of(1), states());
    }

    @Test
    public void friendIsChallengedOnAPredictedMatch() throws Exception {
        // The prediction id the server returns is passed to the create screen, along with the
        // match.
        long idPrediction = predict(me(), 1032, 1, 2).get("idPrediction").asLong();
        startApp();
        CreateDuelActivity screen = launch(CreateDuelActivity.class, CreateDuelActivity.Companion.getIntent(app, 1032, idPrediction));
        click(screen, "Bea");
        waitFor(() -> screen.findViewById(R.id.buttonGroup) != null && screen.findViewById(R.id.buttonGroup).isShown());
        ButtonGroupView group = screen.findViewById(R.id.buttonGroup);
        DuelBetSelectionFragment betPage = (DuelBetSelectionFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DuelBetSelectionFragment).findFirst().orElseThrow();
        List<String> handedOn = new ArrayList<>();
        // Replaces the group's callback with one that records each bet before forwarding it to the
        // page, so a bet handed on twice would show as two entries.
        group.addBetSelectedCallback(bet -> { handedOn.add(bet); betPage.onBetSelected(bet); });
        // Child 11 is the twelfth button, whose bet is 12.
        group.getChildAt(11).performClick();
        assertEquals(List.of("12"), handedOn); // once a tap
        waitFor(() -> screen.findViewById(R.id.createDuel).isEnabled());
        screen.findViewById(R.id.createDuel).performClick();
        // Page 2 is the confirmation page the create screen ends on.
        waitFor(() -> ((ViewPager2) screen.findViewById(R.id.pager)).getCurrentItem() == 2);
        assertTrue(texts(screen).contains("Duelo enviado a Bea"));
        JsonNode duel = api("GET", "duel?filter=CURRENT_WEEK", "bea", null).get(0);
        // The duel as the challenged friend reads it: sent by the device's user, bet 12, still
        // pending.
        assertEquals(List.of("Ana", "12", "0"), List.of(duel.at("/user/name").asText(), duel.get("bet").asText(), duel.get("state").asText()));
    }

    /** The bet buttons (1 to 10 points, then 5 emoji bets) the screen enables once the user is picked. */
    private static List<Integer> enabledBets(CreateDuelActivity screen, String user) throws Exception {
        // Goes back to the user page if an earlier call left the pager further on, so the user
        // rows can be tapped again.
        if (((ViewPager2) screen.findViewById(R.id.pager)).getCurrentItem() != 0) screen.onBackPressed();
        click(screen, user);
        waitFor(() -> screen.findViewById(R.id.buttonGroup) != null && screen.findViewById(R.id.buttonGroup).isShown());
        ViewGroup group = screen.findViewById(R.id.buttonGroup);
        List<Integer> enabled = new ArrayList<>();
        // Positions count from 1 so that they match the bet numbers.
        for (int i = 0; i < group.getChildCount(); i++) if (group.getChildAt(i).isEnabled()) enabled.add(i + 1);
        return enabled;
    }

    @Test
    public void betIsLimitedToMyPointsAndEmojiBetsToFriends() throws Exception {
        // A prediction made a week earlier on match 1021 gives the user 3 points. The clock then
        // returns to today for the prediction on 1032.
        store.setClock(at(-7, 0, 1));
        predict(me(), 1021, 1, 1);
        store.setClock(at(0, 0, 1));
        long idPrediction = predict(me(), 1032, 1, 2).get("idPrediction").asLong();
        startApp();
        CreateDuelActivity screen = launch(CreateDuelActivity.class, CreateDuelActivity.Companion.getIntent(app, 1032, idPrediction));
        // With the non-friend only bets up to the user's 3 points are enabled; with the friend the
        // five emoji bets are enabled too.
        assertEquals("3 points from last week", List.of(1, 2, 3), enabledBets(screen, "Carl"));
        assertEquals(List.of(1, 2, 3, 11, 12, 13, 14, 15), enabledBets(screen, "Bea"));
    }
}
