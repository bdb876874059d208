/*
 * Checks predicting against the stub server by comparing what the server keeps, read through
 * kept(), with what was typed on the screen. It covers a plain prediction, a subscriber editing
 * one, free predictions running out while an ad-granted extra one still goes through, and a
 * non-subscriber sent to the subscription offer with nothing new stored.
 */
package com.drabelio.android.prediction;

import static com.drabelio.android.prediction.Arrange.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.drabelio.android.R;
import com.drabelio.android.ui.activity.PredictionActivity;
import com.drabelio.android.ui.activity.PredictionBadgeInfoActivity;
import com.drabelio.android.ui.activity.SubscriptionOfferActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 2: making and editing a match prediction, and the allowance and subscription rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class PredictionTest {
    @Rule
    public final ExternalResource server = server(true);

    /** Match id, local and visitor score of my predictions of this week, as the server keeps them. */
    private static List<List<Integer>> kept() throws Exception {
        // Each prediction is flattened to [match id, local score, visitor score], so the
        // assertions compare plain nested lists in the server's order.
        List<List<Integer>> out = new ArrayList<>();
        for (JsonNode p : api("GET", "user/" + me() + "/prediction?filter=current", me(), null))
            out.add(List.of(p.at("/match/idMatch").asInt(), p.get("localScore").asInt(), p.get("visitorScore").asInt()));
        return out;
    }

    @Test
    public void predictionIsSentAndKept() throws Exception {
        returningUser("Ana", false);
        PredictionActivity screen = open(1032);
        assertTrue(texts(screen).containsAll(List.of("Rivera", "Sierra")));
        predictThrough(screen, 1, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(List.of(List.of(1032, 1, 2)), kept());
    }

    @Test
    public void subscriberEditsTheScoreShownAsHint() throws Exception {
        returningUser("Ana", true);
        predictThrough(open(1032), 1, 2);
        PredictionActivity screen = open(1032);
        // The edit screen shows the kept local score as the field's hint, so a hint of "1" proves
        // the earlier 1-2 was loaded before 3-0 replaces it. kept() then holding a single entry
        // shows the edit replaced the prediction instead of adding one.
        waitFor(() -> "1".equals(String.valueOf(((TextView) screen.findViewById(R.id.localScore)).getHint())));
        predictThrough(screen, 3, 0);
        assertEquals(List.of(List.of(1032, 3, 0)), kept());
    }

    @Test
    public void freePredictionsRunOutButAnAdRewardStillCounts() throws Exception {
        known("Ana", false);
        predict(me(), 1031, 0, 0);
        predict(me(), 1032, 0, 0);
        startApp();
        started();
        PredictionActivity screen = open(1033);
        type(screen, 2, 1);
        // Typing on a third match ends at the badge info screen, and the server still holds only
        // the two predictions placed directly.
        waitFor(() -> started().contains(PredictionBadgeInfoActivity.class.getName()));
        assertEquals(2, kept().size());

        screen = open(1033);
        screen.viewModel.addNotValidationNeeded(); // what a watched rewarded ad calls; the ad stand-in shows none
        predictThrough(screen, 2, 1);
        // get(2) is the third kept prediction, so exactly one more was let through after
        // addNotValidationNeeded.
        assertEquals(List.of(1033, 2, 1), kept().get(2));
    }

    @Test
    public void nonSubscriberIsOfferedTheSubscription() throws Exception {
        returningUser("Ana", false);
        predictThrough(open(1031), 0, 0);
        predict(me(), 1032, 0, 0);
        started();
        // the server's 2009 (the free ones went on another device), next week's match, an edit
        for (long match : new long[] {1033, 1041, 1031}) {
            // Each of the three attempts must end at the subscription offer, and the final check
            // shows that none of the 2-1 scores reached the server.
            type(open(match), 2, 1);
            waitFor(() -> started().contains(SubscriptionOfferActivity.class.getName()));
        }
        assertEquals(List.of(List.of(1031, 0, 0), List.of(1032, 0, 0)), kept());
    }
}
