/*
 * Drives a first start from end to end. The launcher runs against the stub server until it starts
 * the onboarding screen, and that screen is launched with the same intent and answered with year,
 * team and name. The new user is then read back through the server API, not from the screen, and a
 * prediction follows once league and settings are loaded, so the check ends at what the server
 * stores.
 */
package com.drabelio.android.prediction;

import static com.drabelio.android.prediction.Arrange.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drabelio.android.AppDriver;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.activity.OnBoardingActivity;
import com.drabelio.stubs.StubServer;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

/** Job 1: on the first start the onboarding asks year, team and name and creates the user, who can then predict. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {
    @Rule
    public final ExternalResource server = server(false);

    @Test
    public void firstStartOnboardsTheUserWhoCanThenPredict() throws Exception {
        AppDriver.useStubServer(StubServer.port());
        MainActivity main = startMain();
        Intent[] next = new Intent[1];
        // Each poll of getNextStartedActivity takes one started intent, so activities started
        // before the onboarding are passed over until it comes. The one-element array lets the
        // lambda hand the matching intent out.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && next[0].getComponent().getClassName().equals(OnBoardingActivity.class.getName()));

        answerOnboarding(launch(OnBoardingActivity.class, next[0]), "2018", "CD Montalto", "Lucia");

        JsonNode user = api("GET", "user/" + me(), me(), null);
        assertEquals("Lucia", user.get("name").asText());
        assertEquals("4", user.at("/team/idTeam").asText());
        // since is compared as epoch milliseconds of 1 January 2018 at 10:00, parsed by
        // SimpleDateFormat in the JVM's default time zone.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm").parse("01-01-2018 10:00").getTime(), user.get("since").asLong());

        loadLeague();
        waitForSettings();
        predictThrough(open(1032), 1, 2);
        // The user's prediction list is read without a filter, and its first element must be match
        // 1032, the one just predicted through the screen.
        assertEquals("the new user's first free prediction", 1032, api("GET", "user/" + me() + "/prediction", me(), null).at("/0/match/idMatch").asInt());
    }
}
