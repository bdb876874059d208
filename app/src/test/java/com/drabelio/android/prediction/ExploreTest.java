package com.drabelio.android.prediction;

import android.view.View;
import com.drabelio.android.AppDriver;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.utils.SimpleDiskCache;
import com.drabelio.stubs.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        StubServer.start(0);
        try {
            AppDriver.useStubServer(StubServer.port());
            long t0 = System.currentTimeMillis();
            View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
            boolean ok = AppDriver.runUntil(() -> DataBaseManager.getOnboardingTeams().size() > 3 && DataBaseManager.getMatchInfo("1031") != null, 30000);
            System.out.println("EXPLORE ok=" + ok + " ms=" + (System.currentTimeMillis() - t0));
            System.out.println("EXPLORE teams=" + DataBaseManager.getOnboardingTeams().size() + " m1031=" + DataBaseManager.getMatchInfo("1031") + " m1041=" + DataBaseManager.getMatchInfo("1041")+ " m2031=" + DataBaseManager.getMatchInfo("2031"));
            System.out.println("EXPLORE texts=" + AppDriver.visibleTexts(screen));
            System.out.println("EXPLORE started=" + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            SimpleDiskCache c = SimpleDiskCache.open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "x"), 1, 100000);
            c.putIntoCache("k", "v", 3);
            System.out.println("EXPLORE now=" + System.currentTimeMillis() + " before=" + c.getObjectFromCacheWithExpiry("k", String.class));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofHours(4));
            System.out.println("EXPLORE now=" + System.currentTimeMillis() + " after=" + c.getObjectFromCacheWithExpiry("k", String.class));
        } finally {
            StubServer.stop();
        }
    }
}
