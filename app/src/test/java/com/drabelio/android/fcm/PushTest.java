/*
 * Each test feeds a push's data straight into FCMIntentService.onMessageReceived and inspects the
 * newest notification the shadow notification manager holds. The notification's content intent is
 * unpacked into the intent it would open, and the test builds that activity or checks its class
 * and extras. The last test first picks vibration and light in the settings screen, then checks
 * the channel the push was posted on and its large icon.
 */
package com.drabelio.android.fcm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.drabelio.android.R;
import com.drabelio.android.ui.AppUi;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.SettingsTest;
import com.drabelio.android.ui.activity.AjustesActivity;
import com.drabelio.android.ui.activity.MatchDetailActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Pushes: the notification each shows (vibration, light and icon) and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PushTest extends AppUi {
    private Notification push(String location, String message) {
        Bundle data = new Bundle();
        data.putString("loc", location);
        data.putString("message", message);
        // The service is built by Robolectric and called directly, so no messaging service is
        // involved.
        Robolectric.setupService(FCMIntentService.class).onMessageReceived(new RemoteMessage(data));
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // The last notification is the one this push posted; an empty list would throw here.
        return shown.get(shown.size() - 1);
    }

    private Intent opens(Notification notification) {
        // Android 12 and later refuse a pending intent that is neither mutable nor immutable.
        assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        // A pending intent for activities may carry a back stack; the last intent is the one shown
        // on top.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    @Test
    public void aGoalPushOpensTheMatch() throws Exception {
        MainActivity main = section(1);
        // Waits until the fixtures are loaded, so the match exists before the push arrives.
        await("today's fixtures", () -> texts(main).contains("Olmeda"));
        Notification notification = push("match/1031/2", "Gol de Leo Campos");
        assertEquals("Gol de Leo Campos", shadowOf(notification).getContentText());
        // The activity is built from the notification's intent, and its texts must show that
        // match.
        MatchDetailActivity detail = launch(MatchDetailActivity.class, opens(notification));
        await("the match", () -> texts(detail).containsAll(List.of("Olmeda-Vega", "2-0", "Leo Campos")));
    }

    @Test
    public void aPushAboutAnythingElseOpensTheFixturesSection() {
        // A location that is not a match opens MainActivity.
        Intent open = opens(push("news/12", "Nueva temporada"));
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra(MainActivity.EXTRA_NEEDED_TO_SHOW_DIFFERENT_LAUNCH_SECTION, false));
        // The default 0 differs from the expected 1, so a missing extra fails.
        assertEquals(1, open.getIntExtra(MainActivity.EXTRA_LAUNCH_SECTION_ID, 0));
    }

    @Test
    public void aPushVibratesAndLightsAsChosenInTheSettingsAndShowsItsEventsIcon() throws Exception {
        AjustesActivity settings = launch(AjustesActivity.class, new Intent(app, AjustesActivity.class));
        // Both choices are made before the push, so the channel the notification uses carries
        // them.
        SettingsTest.choose(settings, R.id.notif_vibre, "Larga");
        SettingsTest.choose(settings, R.id.notif_luz, "Roja");
        Notification notification = push("match/1031/2", "Gol de Leo Campos");
        // Vibration and light are read from the channel the notification names.
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId());
        assertTrue(channel.shouldVibrate() && channel.shouldShowLights());
        // No delay, then 1500 ms of vibration, for the option "Larga".
        assertArrayEquals(new long[] {0, 1500}, channel.getVibrationPattern());
        assertEquals(Color.RED, channel.getLightColor());
        // A single pixel of the large icon is compared with an opaque colour (alpha FF).
        assertEquals(0xFF2E7D32, notification.getLargeIcon().getBitmap().getPixel(32, 32)); // push_notify_goal
    }
}
