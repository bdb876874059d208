/*
 * Tests the ranking, add-friend and share-code screens against the stub server. Ana is the user,
 * and Bea and Carl are created before each test. ranking() sets up a finished week of predictions
 * and opens the ranking screen. friends() reads Ana's friends ranking straight from the server, so
 * each screen action can be checked against stored state.
 */
package com.drabelio.android.prediction;

import static com.drabelio.android.prediction.Arrange.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.drabelio.android.R;
import com.drabelio.android.ui.activity.AddFriendActivity;
import com.drabelio.android.ui.activity.PredictionRankingActivity;
import com.drabelio.android.ui.activity.ShareCodeActivity;
import com.drabelio.android.ui.activity.SubscriptionOfferActivity;
import com.drabelio.android.ui.activity.UserPredictionsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 7 to 9: the ranking of friends and of all, removing a friend, adding one by code, sharing my code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RankingTest {
    /**
     * Application context used to build the explicit intents that launch each screen.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Bea's code as returned by user(), used both by befriend() and by the add-friend screen.
     */
    private String beaCode;

    @Rule
    public final ExternalResource server = server(true);

    @Before
    public void arrange() throws Exception {
        known("Ana", false);
        beaCode = user("bea", "Bea", 2);
        user("carl", "Carl", 3);
    }

    private List<String> friends() throws Exception {
        // Returns the name values of the GLOBAL friends ranking in server order. Ana appears in
        // her own list, so with Bea added it is [Ana, Bea].
        return api("GET", "user/" + me() + "/ranking/friends?filter=GLOBAL", me(), null).get("ranking").findValuesAsText("name");
    }

    /** This week: Carl 6 points, Ana 3 (Bea's friend), Bea 1; the matches are over. */
    private PredictionRankingActivity ranking() throws Exception {
        befriend(beaCode);
        predict(me(), 1031, 2, 0);
        predict("bea", 1031, 1, 0);
        predict("carl", 1032, 1, 2);
        predict("carl", 1033, 0, 1);
        // The store's clock is set before startApp, so the app sees the week as it stands at that
        // time.
        store.setClock(at(0, 23, 30));
        startApp();
        PredictionRankingActivity screen = launch(PredictionRankingActivity.class, new Intent(app, PredictionRankingActivity.class));
        // Carl is not Ana's friend, so his name showing means the ranking of all users has loaded
        // too.
        waitFor(() -> texts(screen).contains("Carl"));
        return screen;
    }

    @Test
    public void rankingShowsFriendsAndAllAndAFriendIsRemoved() throws Exception {
        PredictionRankingActivity screen = ranking();
        List<String> rows = new ArrayList<>(), t = texts(screen);
        // Pairs each name with the text just before it, its position, giving rows like "1 Ana".
        // Worked from 6, 3 and 1 points: the friends section is Ana's own row "1 Ana", then "1
        // Ana", "2 Bea". The all section is her row "2 Ana", then "1 Carl", "2 Ana", "3 Bea".
        for (int i = 1; i < t.size(); i++) if (List.of("Ana", "Bea", "Carl").contains(t.get(i))) rows.add(t.get(i - 1) + " " + t.get(i));
        assertEquals("me first, then friends; me first, then all", List.of("1 Ana", "1 Ana", "2 Bea", "2 Ana", "1 Carl", "2 Ana", "3 Bea"), rows);
        longClick(screen, "Bea");
        answerDialog(-1, DialogInterface.BUTTON_POSITIVE);
        // Once Bea is removed as a friend she is still ranked among all users, so her name is left
        // exactly once.
        waitFor(() -> Collections.frequency(texts(screen), "Bea") == 1);
        assertEquals(List.of("Ana"), friends());
        started();
        click(screen, "Carl");
        // Ana is not a subscriber here, so tapping another user leads to the subscription offer
        // instead of his predictions.
        waitFor(() -> started().contains(SubscriptionOfferActivity.class.getName()));
    }

    @Test
    public void subscriberOpensAnotherUsersPredictions() throws Exception {
        // The subscription is stored before ranking() starts the app, so the app picks it up at
        // start.
        store.subscribe(me(), "premium_month");
        PredictionRankingActivity screen = ranking();
        started();
        click(screen, "Carl");
        Intent[] next = new Intent[1];
        // Whatever activity the tap starts is taken as Carl's predictions screen and launched with
        // that intent.
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        UserPredictionsActivity carl = launch(UserPredictionsActivity.class, next[0]);
        // Carl's two predictions, 1-2 and 0-1, appear with a team of each match.
        waitFor(() -> texts(carl).containsAll(List.of("Carl", "Rivera", "1 - 2", "Costa", "0 - 1")));
    }

    private AddFriendActivity addFriend(String code) throws Exception {
        AddFriendActivity screen = launch(AddFriendActivity.class, new Intent(app, AddFriendActivity.class));
        ((EditText) screen.findViewById(R.id.code)).setText(code);
        screen.findViewById(R.id.add).performClick();
        // The result text is empty until the add request answers, so a non-empty text marks the
        // end of the attempt.
        waitFor(() -> ((TextView) screen.findViewById(R.id.result)).length() > 0);
        return screen;
    }

    @Test
    public void friendIsAddedByCode() throws Exception {
        startApp();
        assertTrue(texts(addFriend(beaCode)).contains("Bea ya es tu amigo"));
        assertEquals(List.of("Ana", "Bea"), friends());
    }

    @Test
    public void unknownOrRepeatedCodeIsRefused() throws Exception {
        befriend(beaCode);
        startApp();
        assertTrue(texts(addFriend("NOBODY")).contains("No se pudo añadir al amigo"));
        // A code that is already a friend shows the server's own message, while an unknown code
        // shows the app's generic failure text. In both cases the friends list is unchanged.
        assertTrue("the server's message", texts(addFriend(beaCode)).contains("you are friends"));
        assertEquals(List.of("Ana", "Bea"), friends());
    }

    @Test
    public void myCodeIsShared() throws Exception {
        startApp();
        String link = api("GET", "user/" + me() + "/code", me(), null).get("link").asText();
        ShareCodeActivity screen = launch(ShareCodeActivity.class, new Intent(app, ShareCodeActivity.class));
        // The share button is enabled once the code has loaded.
        waitFor(() -> screen.findViewById(R.id.share).isEnabled());
        assertTrue(texts(screen).contains(link));
        screen.findViewById(R.id.share).performClick();
        // The click starts a chooser, and EXTRA_INTENT carries the actual share intent whose text
        // is checked.
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The code in the text is the link's last path segment: a link ending in "/XYZ" gives "Add
        // me with the code XYZ" followed by the link.
        assertEquals("Play with me! Add me with the code " + link.substring(link.lastIndexOf('/') + 1) + " " + link, shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
