package com.drabelio.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.drabelio.android.R;
import com.drabelio.android.ui.activity.PlayOffsActivity;
import com.drabelio.android.ui.activity.VideoGoalActivity;
import com.drabelio.stubs.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.List;

/** The play-offs of the cup (tournament 20), as the calendar menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class PlayOffsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ZoneId zone = ZoneId.systemDefault(); // this morning: both semi-final legs are over, the final (in 3 days) is not
        StubServer.start(0, Clock.fixed(LocalDate.now(zone).atTime(8, 0).atZone(zone).toInstant(), zone));
    }

    @AfterClass
    public static void stopServer() { StubServer.stop(); }

    @Before
    public void pointAppAtServer() { Jobs.useStubServer(); }

    @Test
    public void playOffsShowEachRoundWithBothLegsAndOpenTheVideoOfAPlayedTie() {
        Intent intent = PlayOffsActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), 20L, "Copa Sur");
        PlayOffsActivity screen = Robolectric.buildActivity(PlayOffsActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Jobs.runUntil(() -> Jobs.texts(root).contains("Real Olmeda")));
        List<String> shown = Jobs.texts(root);
        assertEquals(List.of("Semifinales", "Final"), shown.subList(0, 2));
        // each team with its goals in the first and the second leg
        assertTrue(Collections.indexOfSubList(shown, List.of("Real Olmeda", "1", "1", "CD Montalto", "0", "1")) > 0);
        assertTrue(Collections.indexOfSubList(shown, List.of("Atlético Rivera", "2", "1", "Sporting Vega", "2", "0")) > 0);

        Jobs.click(root, screen.getString(R.string.play));
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoGoalActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getExtras().keySet().stream().anyMatch(k -> "Real Olmeda-CD Montalto".equals(video.getExtras().get(k))));

        ((ViewPager2) screen.findViewById(R.id.playOffsPager)).setCurrentItem(1);
        assertTrue(Jobs.runUntil(() -> page(screen, 1) != null));
        List<String> finalPage = Jobs.texts(page(screen, 1));
        System.out.println("FINAL " + finalPage);
        assertTrue(finalPage.containsAll(List.of("Final", "Real Olmeda", "Atlético Rivera")));
        assertFalse(finalPage.contains(screen.getString(R.string.play))); // not played yet: its date instead
    }

    private static View page(PlayOffsActivity screen, int position) {
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page == null ? null : page.getView();
    }
}
