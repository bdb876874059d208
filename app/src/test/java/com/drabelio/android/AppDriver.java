// Runs the app's main looper, the IntentServices it starts (Robolectric only records them) and its background work
// until a condition holds; reads the texts that the screen shows.
package com.drabelio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabelio.android.app_services.AppServiceLocator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class AppDriver {
    private AppDriver() {}

    /** Points the app's server addresses (res/raw/app, read at start) at the stub server on this port. */
    public static void useStubServer(int port) {
        GolesApplication.getConfigProperties().replaceAll((k, v) -> v.toString().replace("127.0.0.1:18080", "127.0.0.1:" + port));
        // The services are registered again after the rewrite so that they pick up the new
        // addresses.
        AppServiceLocator.getInstance().resgisterServices((GolesApplication) RuntimeEnvironment.getApplication());
    }

    /** Runs the app until the condition holds or the time (ms) is up; returns the condition's last value. */
    @SuppressWarnings("unchecked")
    public static boolean runUntil(BooleanSupplier condition, long millis) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Advances the main looper's clock by 100 ms, which runs the posted work and the
            // delayed work that falls due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started;
            // Each service that was started since the last pass runs here, in the order it was
            // started. The main looper idles after each one, so whatever it posts is handled
            // before the next service runs.
            while ((started = app.getNextStartedService()) != null) {
                Class<? extends IntentService> task = (Class<? extends IntentService>) Class.forName(started.getComponent().getClassName());
                Robolectric.buildIntentService(task, started).create().handleIntent().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The condition is checked at least once, even when millis is 0 or negative.
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            // The real sleep gives background threads, such as network calls, time to move forward
            // between passes.
            Thread.sleep(50);
        }
    }

    /** The texts of the visible text views under the view, in drawing order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An INVISIBLE or GONE view hides its whole subtree, including any children that are
        // themselves VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out. A nonempty text only counts when the view and all its
        // ancestors on the way down are VISIBLE.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
