/*
 * Tests the play-offs screen of tournament 20. One test opens it from the cup's row in the
 * tournaments list, checks the round names and both legs of each tie, follows the video button of
 * a played tie and moves to the final's page. The other opens it once with the server's clock two
 * days back, before the second legs, and again at today's time, expecting the second legs to
 * appear. Both use the AppUi helpers and its store.
 */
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
import com.drabelio.android.ui.AppUi;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.activity.PlayOffsActivity;
import com.drabelio.android.ui.activity.VideoGoalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Clock;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** The play-offs of the cup (tournament 20), as the calendar menu opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayOffsTest extends AppUi {
    @Test
    public void theCupsRowOfTheCalendarOpensItsPlayOffsWithBothLegsAndTheVideoOfAPlayedTie() throws Exception {
        // Section 3 of MainActivity holds the tournaments list searched below.
        MainActivity main = section(3);
        // Repeats until the row is there, its icon is shown and the click is handled; performClick
        // answers false when no listener ran, so an early click is retried.
        await("the cup's play-offs icon", () -> {
            View cup = row(main.findViewById(R.id.jornadas_competiciones_lv), R.id.jornadas_competiciones_lv, "Champions League");
            return cup != null && cup.findViewById(R.id.playOffIcon).isShown() && cup.findViewById(R.id.playOffIcon).performClick();
        });
        PlayOffsActivity screen = follow(main, PlayOffsActivity.class);
        View root = screen.getWindow().getDecorView();
        // The ties only appear once the server's play-offs have loaded.
        assertTrue(Jobs.runUntil(() -> Jobs.texts(root).contains("Real Olmeda")));
        List<String> shown = Jobs.texts(root);
        // The round names come first: the semifinals, then the final.
        assertEquals(List.of("Semifinales", "Final"), shown.subList(0, 2));
        // each team with its goals in the first and the second leg
        assertTrue(Collections.indexOfSubList(shown, List.of("Real Olmeda", "1", "1", "CD Montalto", "0", "1")) > 0);
        assertTrue(Collections.indexOfSubList(shown, List.of("Atlético Rivera", "2", "1", "Sporting Vega", "2", "0")) > 0);

        // Jobs.click takes the first view showing the play text and climbs to its clickable
        // parent.
        Jobs.click(root, screen.getString(R.string.play));
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoGoalActivity.class.getName(), video.getComponent().getClassName());
        // Only the extra's value is checked, under any key: the tie's two team names.
        assertTrue(video.getExtras().keySet().stream().anyMatch(k -> "Real Olmeda-CD Montalto".equals(video.getExtras().get(k))));

        ((ViewPager2) screen.findViewById(R.id.playOffsPager)).setCurrentItem(1);
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, which by default is
        // the position; the page exists only after the looper has run.
        assertTrue(Jobs.runUntil(() -> page(screen, 1) != null));
        List<String> finalPage = Jobs.texts(page(screen, 1));
        System.out.println("FINAL " + finalPage);
        assertTrue(finalPage.containsAll(List.of("Final", "Real Olmeda", "Atlético Rivera")));
        // An unplayed tie shows no play button.
        assertFalse(finalPage.contains(screen.getString(R.string.play))); // not played yet: its date instead
    }

    @Test
    public void playOffsOpenedAgainShowTheLegsPlayedSinceTheLastVisit() throws Exception {
        Intent playOffs = PlayOffsActivity.Companion.getIntent(app, 20L, "Champions League");
        // Two days before today at 19:30 the second legs are not played yet, so the server answers
        // the first legs only.
        store.setClock(Clock.offset(todayAt(19, 30), Duration.ofDays(-2))); // before the second legs
        try {
            View before = launch(PlayOffsActivity.class, playOffs).getWindow().getDecorView();
            assertTrue(Jobs.runUntil(() -> Jobs.texts(before).contains("Real Olmeda")));
            // Real Olmeda must not yet show its goals in both legs.
            assertFalse(Collections.indexOfSubList(Jobs.texts(before), List.of("Real Olmeda", "1", "1")) > 0);
            // Closed while the clock is still set back, so no call of this screen runs after the
            // clock changes.
            closeActivities();
        } finally {
            // Restored even when an assertion fails, so the rest of the test sees today's
            // schedule.
            store.setClock(todayAt(19, 30));
        }
        // the stored play-offs show first, then the server's, with the second legs played
        View after = launch(PlayOffsActivity.class, playOffs).getWindow().getDecorView();
        // The condition is polled, so it passes once the server's answer has replaced the stored
        // play-offs.
        assertTrue(Jobs.runUntil(() -> Collections.indexOfSubList(Jobs.texts(after), List.of("Real Olmeda", "1", "1", "CD Montalto", "0", "1")) > 0));
    }

    private static View page(PlayOffsActivity screen, int position) {
        // Null until the pager has created the fragment, and its view may be null too.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page == null ? null : page.getView();
    }
}
