/*
 * Tests the screens listing Ana's predictions. Predictions are placed on the stub server first,
 * and counts are checked back through the API with predictions(filter). It covers this and next
 * week with a subscriber deleting one, a non-subscriber offered the subscription instead, last
 * week's results after the store's clock is moved, today's pending matches, and the predictions
 * left.
 */
package com.drabelio.android.prediction;

import static com.drabelio.android.prediction.Arrange.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.drabelio.android.ui.activity.PendingPredictionsActivity;
import com.drabelio.android.ui.activity.PredictionBadgeInfoActivity;
import com.drabelio.android.ui.activity.PreviousWeekUserPredictionsActivity;
import com.drabelio.android.ui.activity.SubscriptionOfferActivity;
import com.drabelio.android.ui.activity.UserPredictionsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs 3 to 6: my predictions of this and next week (and deleting one), last week's, today's pending ones, predictions left. */
@RunWith(RobolectricTestRunner.class)
public class UserPredictionsTest {
    /**
     * Application context used to build the intents of the screens.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final ExternalResource server = server(true);

    private int predictions(String filter) throws Exception {
        // Counts Ana's predictions the server returns for the filter, such as current or next.
        return api("GET", "user/" + me() + "/prediction?filter=" + filter, me(), null).size();
    }

    @Test
    public void weekPredictionsAreListedAndASubscriberDeletesOne() throws Exception {
        known("Ana", true);
        predict(me(), 1032, 1, 2);
        predict(me(), 1041, 0, 3);
        startApp();
        UserPredictionsActivity screen = launch(UserPredictionsActivity.class, UserPredictionsActivity.Companion.getIntent(app, null));
        // Match 1032 must show under this week's heading with 1-2, and match 1041 under next
        // week's with 0-3.
        waitFor(() -> texts(screen).containsAll(List.of("Esta semana", "Rivera", "Sierra", "1 - 2", "Próxima semana", "Vega", "0 - 3")));

        longClick(screen, "Vega");
        // The long-press menu is answered first, then the confirmation dialog with its positive
        // button.
        answerDialog(1, 0);
        answerDialog(-1, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> !texts(screen).contains("Vega"));
        // Only next week's prediction is gone: next counts 0 and current still counts 1.
        assertEquals(0, predictions("next"));
        assertEquals(1, predictions("current"));
    }

    @Test
    public void nonSubscriberIsOfferedTheSubscriptionInsteadOfDeleting() throws Exception {
        known("Ana", false);
        predict(me(), 1032, 1, 2);
        startApp();
        UserPredictionsActivity screen = launch(UserPredictionsActivity.class, UserPredictionsActivity.Companion.getIntent(app, null));
        waitFor(() -> texts(screen).contains("Rivera"));
        started();
        longClick(screen, "Rivera");
        answerDialog(1, 0);
        // The same menu choice brings a non-subscriber to the offer, and the prediction stays on
        // the server.
        waitFor(() -> started().contains(SubscriptionOfferActivity.class.getName()));
        assertEquals(1, predictions("current"));
    }

    @Test
    public void lastWeekPredictionsShowTheirResults() throws Exception {
        known("Ana", false);
        // The clock is moved back seven days, so these predictions fall in last week, then set to
        // today before the screen opens.
        store.setClock(at(-7, 0, 1));
        predict(me(), 1021, 1, 1);
        predict(me(), 1022, 0, 1);
        store.setClock(at(0, 0, 1));
        PreviousWeekUserPredictionsActivity screen = launch(PreviousWeekUserPredictionsActivity.class,
                PreviousWeekUserPredictionsActivity.Companion.getIntent(app, null));
        // Each prediction is shown with the match's final score, for example 1-1 predicted against
        // a final of 1-1 and 0-1 against 2-0.
        waitFor(() -> texts(screen).containsAll(List.of("Rivera", "1 - 1", "Final: 1 - 1", "Montalto", "0 - 1", "Final: 2 - 0")));
    }

    @Test
    public void todaysMatchesWithoutPredictionArePending() throws Exception {
        returningUser("Ana", false);
        // Predicting match 1032 through the screen takes Rivera's match off the pending list,
        // while the matchday's other matches stay listed.
        predictThrough(open(1032), 1, 2);
        PendingPredictionsActivity screen = launch(PendingPredictionsActivity.class, new Intent(app, PendingPredictionsActivity.class));
        waitFor(() -> texts(screen).containsAll(List.of("Liga Sur · Jornada 3", "Olmeda", "Vega", "Costa", "Montalto")));
        assertFalse(texts(screen).contains("Rivera"));
    }

    @Test
    public void predictionsLeftCountFriendsAndThisWeeksPredictions() throws Exception {
        known("Ana", false);
        befriend(user("bea", "Bea", 2));
        predict(me(), 1032, 1, 2);
        startApp();
        PredictionBadgeInfoActivity screen = launch(PredictionBadgeInfoActivity.class, new Intent(app, PredictionBadgeInfoActivity.class));
        // With one friend added and one prediction made this week, the screen must show 3 per week
        // and 2 left.
        waitFor(() -> texts(screen).containsAll(List.of("Te quedan 2 pronósticos", "Tienes 3 pronósticos cada semana.")));
    }
}
