/*
 * Starts the stub server once for the class and points the app at it before each test. It then
 * checks that the settings fetched at start land in shared preferences and in MainActivity's
 * AppSettingsRepository, and that the review row records the running app version. It also checks
 * the interstitial flow for a free user and then for a subscriber. Each test creates its own user
 * and device under a distinct id, because the server and its store live for the whole class.
 */
package com.drabelio.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.drabelio.android.R;
import com.drabelio.android.account.Jobs;
import com.drabelio.android.repository.appSettings.AppSettingsRepository;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.activity.AccountActivity;
import com.drabelio.android.ui.activity.SettingsActivity;
import com.drabelio.android.utils.Utils;
import com.drabelio.android.utils.ads.FacebookInterstitialProvider;
import com.drabelio.android.utils.ads.InterstitialProvider;
import com.drabelio.android.utils.reviews.InAppReviewProvider;
import com.drabelio.stubs.Store;
import com.drabelio.stubs.StubServer;
import com.facebook.ads.InterstitialAd;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/** The settings the app fetches at start (prediction allowance, ad frequency, review version), the in-app review and the ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AppSettingsTest {
    /**
     * Store of the running stub server, used to subscribe a user in the middle of a test.
     */
    private static Store store;
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception { store = StubServer.start(0); }

    @AfterClass
    public static void stopServer() { StubServer.stop(); }

    @Before
    public void pointAppAtServer() { Jobs.useStubServer(); }

    @Test
    public void startFetchesTheSettingsForAKnownUser() throws Exception {
        Jobs.user("t3-jon", "Jon", null);
        Jobs.device("t3-jon");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // DEFAULT_PREDICTIONS appearing in the counter preferences marks the start's settings
        // fetch as done.
        assertTrue(Jobs.runUntil(() -> app.getSharedPreferences("PREDICTION_COUNTER_PREFERENCES", Context.MODE_PRIVATE).contains("DEFAULT_PREDICTIONS")));

        // The stored allowance must be the server's 2, not the default 0 of the read.
        assertEquals(2, app.getSharedPreferences("PREDICTION_COUNTER_PREFERENCES", Context.MODE_PRIVATE).getInt("DEFAULT_PREDICTIONS", 0));
        Field field = MainActivity.class.getDeclaredField("appSettingsRepository");
        field.setAccessible(true);
        // The repository is a private field of the activity, so it is read by reflection.
        AppSettingsRepository settings = (AppSettingsRepository) field.get(main);
        // Jobs.await resolves each asynchronous getter of the repository to its value.
        assertEquals(Integer.valueOf(3), Jobs.<Integer>await(settings::getInterstitialAdsFrequency));
        assertEquals(Integer.valueOf(2), Jobs.<Integer>await(settings::getLandingInterstitialAdsFrequency));
        assertEquals("5.2.0", Jobs.<String>await(settings::getVersionForInAppReview));
    }

    @Test
    public void reviewRowAsksForTheReviewOfThisVersion() throws Exception {
        Jobs.user("t3-kai", "Kai", null);
        Jobs.device("t3-kai");
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The review row is waited for by its string resource text before it is clicked.
        assertTrue(Jobs.runUntil(() -> Jobs.texts(screen.findViewById(R.id.recycler)).contains(app.getString(R.string.resena))));

        Jobs.click(screen.findViewById(R.id.recycler), app.getString(R.string.resena));
        // Clicking the row must store the running app's version under LAST_VERSION_REVIEWED.
        assertTrue(Jobs.runUntil(() -> Utils.getAppVersion(app).equals(
                app.getSharedPreferences("REVIEW_PREFERENCES", Context.MODE_PRIVATE).getString(InAppReviewProvider.LAST_VERSION_REVIEWED, null))));
    }

    /** The interstitial the match screens load, built as GolesModule builds it; counts the times the screen goes on after it. */
    private AtomicInteger loadInterstitial() {
        InterstitialProvider ads = new FacebookInterstitialProvider(app, new InterstitialAd(app, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID"));
        AtomicInteger goneOn = new AtomicInteger();
        // The callback counts each time the provider lets the screen go on. It returns
        // Unit.INSTANCE because it is passed as a Kotlin function.
        ads.loadInterstitialAd(() -> { goneOn.incrementAndGet(); return Unit.INSTANCE; });
        return goneOn;
    }

    @Test
    public void adsShowNothingAndASubscriberLoadsNone() throws Exception {
        Jobs.user("t3-leo", "Leo", null);
        Jobs.device("t3-leo");
        Robolectric.buildActivity(AccountActivity.class).setup();
        // Starting AccountActivity stores the SUBS flag, so waiting for the key means the
        // subscription state is known.
        assertTrue(Jobs.runUntil(() -> app.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).contains("SUBS")));
        AtomicInteger goneOn = loadInterstitial();
        assertEquals(0, goneOn.get()); // waiting for the ad network
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the pending load, and with no ad coming the callback runs
        // exactly once.
        assertEquals(1, goneOn.get()); // no ad came: nothing shown, the screen goes on

        store.subscribe("t3-leo", "premium_month");
        Robolectric.buildActivity(AccountActivity.class).setup();
        // After the server-side subscription, a new AccountActivity must set SUBS to true.
        assertTrue(Jobs.runUntil(() -> app.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).getBoolean("SUBS", false)));
        // The count is already 1 without idling the looper, so for a subscriber the callback runs
        // directly.
        assertEquals(1, loadInterstitial().get()); // no ad asked for at all
    }
}
