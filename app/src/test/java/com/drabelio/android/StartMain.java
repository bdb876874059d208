/*
 * Runs one start of the app against a live stub server and reports where it settled. The test
 * starts the server, points the app's addresses at it, builds the launcher activity and drives it
 * with AppDriver.runUntil, taking a snapshot of the visible texts on each pass. It then prints the
 * newest snapshot, the device id and the push token the server stored, and draws the screen to a
 * PNG file. The server is stopped in every case.
 */
package com.drabelio.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.SectionsPager;
import com.drabelio.stubs.Store;
import com.drabelio.stubs.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not part of the normal test run): starts the stub server (port: stub.port, default 18080),
 * launches the launcher activity with GolesApplication under Robolectric, prints the texts the screen shows once it
 * settles and saves a screenshot (target/start-screen.png) where Robolectric's native graphics run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartMain {
    @Test
    public void start() throws Exception {
        // Integer.getInteger reads the system property and falls back to 18080 when it is absent
        // or not a number; 18080 is the port already written in the app's addresses, so
        // useStubServer then changes nothing.
        int port = Integer.getInteger("stub.port", 18080);
        Store store = StubServer.start(port);
        try {
            // This must come after the server is up and before the activity is built, so the
            // start's calls go to the stub's port.
            AppDriver.useStubServer(port);
            View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
            List<List<String>> seen = new ArrayList<>();
            // The result is ignored: after 30 s the newest snapshot is printed anyway, settled or
            // not.
            AppDriver.runUntil(() -> {
                seen.add(0, AppDriver.visibleTexts(screen));
                // Each pass puts its snapshot first, so the condition needs 21 snapshots, the
                // newest 20 of them equal. Each pass idles the main looper for 100 ms, so the
                // screen must stay unchanged for about 2 s of looper time.
                return SectionsPager.hasCurrentVisibleSectionFragment() && seen.size() > 20 && seen.subList(0, 20).stream().distinct().count() == 1;
            }, 30000);
            System.out.println("Stub server on http://127.0.0.1:" + port + "/; the screen shows:");
            // There is always at least one snapshot, because runUntil checks the condition at
            // least once.
            seen.get(0).forEach(text -> System.out.println("  " + text));
            // The id is null when the start never registered the device; the token is then printed
            // as null.
            Long device = ((GolesApplication) RuntimeEnvironment.getApplication()).getDeviceID();
            System.out.println("Device id " + device + ", registered with the push token "
                    + (device == null ? null : store.registrations.get(device).get("token").asText()));
            saveScreenshot(screen, new File("target/start-screen.png"));
        } finally {
            StubServer.stop();
        }
    }

    private static void saveScreenshot(View screen, File png) {
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The size is the decor view's laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } catch (Exception | LinkageError e) {
            System.out.println("No screenshot (" + e + ")");
        }
    }
}
