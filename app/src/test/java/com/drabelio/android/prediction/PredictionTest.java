package com.drabelio.android.prediction;

import static com.drabelio.android.prediction.Arrange.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabelio.android.R;
import com.drabelio.android.ui.activity.PredictionActivity;
import com.drabelio.android.ui.activity.PredictionBadgeInfoActivity;
import com.drabelio.android.ui.activity.SubscriptionOfferActivity;
import com.drabelio.stubs.StubServer;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 2: making and editing a match prediction, and the allowance and subscription rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class PredictionTest {
    @Before
    public void startServer() throws Exception {
        start();
        loadLeague();
    }

    @After
    public void stopServer() { StubServer.stop(); }


    private static PredictionActivity open(long match) throws Exception {
        PredictionActivity screen = launch(PredictionActivity.class,
                PredictionActivity.Companion.getIntentWithOrWithoutAds(RuntimeEnvironment.getApplication(), match, false));
        waitFor(() -> screen.findViewById(R.id.visitorScore).getAlpha() < 1f);
        return screen;
    }

    private static void type(Activity screen, int local, int visitor) {
        ((ViewGroup) screen.findViewById(R.id.keyboard)).getChildAt(local).performClick();
        ((ViewGroup) screen.findViewById(R.id.keyboard)).getChildAt(visitor).performClick();
    }

    /** Match id, local and visitor score of my predictions of this week, as the server keeps them. */
    private static List<List<Integer>> kept() throws Exception {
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
        type(screen, 1, 2);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(List.of(List.of(1032, 1, 2)), kept());
    }

    @Test
    public void subscriberEditsTheScoreShownAsHint() throws Exception {
        predict(me(), 1032, 1, 2);
        returningUser("Ana", true);
        PredictionActivity screen = open(1032);
        waitFor(() -> "1".equals(String.valueOf(((TextView) screen.findViewById(R.id.localScore)).getHint())));
        type(screen, 3, 0);
        waitFor(screen::isFinishing);
        assertEquals(List.of(List.of(1032, 3, 0)), kept());
    }

    @Test
    public void freePredictionsRunOutButAnAdRewardStillCounts() throws Exception {
        predict(me(), 1031, 0, 0);
        predict(me(), 1032, 0, 0);
        returningUser("Ana", false);
        started();
        PredictionActivity screen = open(1033);
        type(screen, 2, 1);
        waitFor(() -> started().contains(PredictionBadgeInfoActivity.class.getName()));
        assertEquals(2, kept().size());

        screen = open(1033);
        screen.viewModel.addNotValidationNeeded();
        type(screen, 2, 1);
        waitFor(screen::isFinishing);
        assertEquals(List.of(1033, 2, 1), kept().get(2));
    }

    @Test
    public void nonSubscriberIsOfferedTheSubscription() throws Exception {
        returningUser("Ana", false);
        predict(me(), 1031, 0, 0);
        predict(me(), 1032, 0, 0);
        started();
        for (long match : new long[] {1033, 1041, 1031}) {
            type(open(match), 2, 1);
            waitFor(() -> started().contains(SubscriptionOfferActivity.class.getName()));
        }
        assertEquals(List.of(List.of(1031, 0, 0), List.of(1032, 0, 0)), kept());
    }
}
