package com.developer.shootrtvsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the condition holds, for at most ten seconds. */
public final class Await {
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds from the first check, measured by wall clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Queued main-thread work only runs when the looper is idled, so callbacks posted
            // there would never fire otherwise.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that became true on the final pass
        // still passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
