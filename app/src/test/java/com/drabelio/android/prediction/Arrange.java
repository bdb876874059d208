// Set-up shared by the prediction and duel tests: the stub server on a clock fixed one minute into today (today's matches
// are open at any hour), the league loaded by the app's own tasks, other users' calls sent to the stub's API as their
// devices would send them, and screen helpers.
package com.drabelio.android.prediction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drabelio.android.AppDriver;
import com.drabelio.android.R;
import com.drabelio.android.task.fixture.GetFixturesTask;
import com.drabelio.android.task.teams.GetTeamsByLeagueTask;
import com.drabelio.android.task.teams.GetTournamentsByLeagueTask;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.SectionsPager;
import com.drabelio.android.ui.activity.PredictionActivity;
import com.drabelio.android.utils.Utils;
import com.drabelio.android.utils.sections.SectionsManager;
import com.drabelio.stubs.Store;
import com.drabelio.stubs.StubServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.NullNode;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Static helpers only; store points at the running test's stub store and is replaced before each
 * test.
 */
public final class Arrange {
    public static Store store;
    private static final ObjectMapper JSON = new ObjectMapper();

    private Arrange() {}

    /** Starts the stub server before each test (and loads the league into the app when asked) and stops it after. */
    public static ExternalResource server(boolean league) {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                // Every call reads the port back from StubServer.port(), so nothing depends on the
                // value given here.
                store = StubServer.start(0, at(0, 0, 1));
                // The league loads only after the store exists, since the app's tasks fetch from
                // it.
                if (league) loadLeague();
            }

            // ExternalResource runs after() even when the test fails, so the next test can start
            // its own server.
            @Override
            protected void after() { StubServer.stop(); }
        };
    }

    /** Points the app at the server and loads the league's teams, tournaments and fixtures with the app's own tasks. */
    public static void loadLeague() {
        // This must come before the tasks, so they reach the stub.
        AppDriver.useStubServer(StubServer.port());
        // Each task runs to completion before the next starts: teams, then tournaments, then
        // fixtures.
        run(GetTeamsByLeagueTask.class, GetTeamsByLeagueTask.EXTRA_PARAM_LEAGUE_ID);
        run(GetTournamentsByLeagueTask.class, GetTournamentsByLeagueTask.EXTRA_LEAGUE_ID_PARAM);
        run(GetFixturesTask.class, GetFixturesTask.EXTRA_LEAGUE_ID_PARAM);
    }

    private static void run(Class<? extends IntentService> task, String leagueExtra) {
        Context app = RuntimeEnvironment.getApplication();
        // handleIntent runs the task on the test thread; every task gets league 1 under its own
        // extra name.
        Robolectric.buildIntentService(task, new Intent(app, task).putExtra(leagueExtra, 1L)).create().handleIntent().destroy();
    }

    /** This device's user id (sent as the user's uuid and as X-UniqueDeviceId). */
    public static String me() {
        return Utils.getAndroidId(RuntimeEnvironment.getApplication());
    }

    /** Calls the stub's app API as the given device; answers the JSON body (for an error, its subCode and message). */
    public static JsonNode api(String method, String path, String device, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.port() + "/rackservices/rest/v4/" + path).openConnection();
        c.setRequestMethod(method);
        // A null device sends no header at all.
        if (device != null) c.setRequestProperty("X-UniqueDeviceId", device);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // getInputStream throws for status 400 and above, so error bodies come from the error
        // stream, which may be null.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
            // An empty body answers NullNode rather than failing.
            return bytes.length == 0 ? NullNode.instance : JSON.readTree(bytes);
        }
    }

    /** A user created on the server from its own device; answers its friend code. */
    public static String user(String uuid, String name, int team) throws IOException {
        // Values go into the JSON unescaped, so names and uuids must not hold quotes or
        // backslashes.
        api("PUT", "user/update", uuid, "{\"uuid\":\"" + uuid + "\",\"name\":\"" + name + "\",\"since\":0,\"idTeam\":" + team + "}");
        String link = api("GET", "user/" + uuid + "/code", uuid, null).get("link").asText();
        // The code is the link's last path segment: a link ending in "/K7" gives "K7".
        return link.substring(link.lastIndexOf('/') + 1);
    }

    /** Makes me the friend of the user with that code, as the friend screen of another install would. */
    public static void befriend(String code) throws IOException {
        // The request is sent as me, carrying the other user's code.
        api("POST", "user/" + me() + "/friend", me(), "{\"code\":\"" + code + "\"}");
    }

    /**
     * Answers the server's prediction, from which tests read idPrediction.
     */
    public static JsonNode predict(String uuid, long match, int local, int visitor) throws IOException {
        return api("POST", "user/" + uuid + "/prediction", uuid, "{\"idMatch\":" + match + ",\"localScore\":" + local + ",\"visitorScore\":" + visitor + "}");
    }

    /** This device's user, known to the server from an earlier install. */
    public static void known(String name, boolean subscriber) throws IOException {
        user(me(), name, 1);
        // The subscription is added only after the user exists on the server.
        if (subscriber) store.subscribe(me(), "premium_month");
    }

    /** The prediction screen of a match, as the match screen opens it, once it takes digits. */
    public static PredictionActivity open(long match) throws Exception {
        PredictionActivity screen = launch(PredictionActivity.class,
                PredictionActivity.Companion.getIntentWithOrWithoutAds(RuntimeEnvironment.getApplication(), match, false));
        waitFor(() -> screen.findViewById(R.id.visitorScore).getAlpha() < 1f);
        return screen;
    }

    /** Types the two scores on the screen's keyboard. */
    public static void type(Activity screen, int local, int visitor) {
        ((ViewGroup) screen.findViewById(R.id.keyboard)).getChildAt(local).performClick();
        ((ViewGroup) screen.findViewById(R.id.keyboard)).getChildAt(visitor).performClick();
    }

    public static void predictThrough(Activity screen, int local, int visitor) throws Exception {
        // Each score is used as a keyboard child index, so it must be below the keyboard's child
        // count.
        type(screen, local, visitor);
        // The screen closes itself once both scores are typed.
        waitFor(screen::isFinishing);
    }

    /** The app's first start: it fetches the known user, its counters and the settings. */
    public static void startApp() throws Exception {
        startMain();
        waitForSettings();
    }

    /** Waits until the start has fetched the settings (the weekly free predictions). */
    public static void waitForSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The settings have arrived once DEFAULT_PREDICTIONS is stored.
        waitFor(() -> app.getSharedPreferences("PREDICTION_COUNTER_PREFERENCES", Context.MODE_PRIVATE).contains("DEFAULT_PREDICTIONS"));
    }

    /** A known user's first start. */
    public static void returningUser(String name, boolean subscriber) throws Exception {
        known(name, subscriber);
        startApp();
    }

    /** The server's clock at a time of a day counted from today (the store's schedule stays fixed to today). */
    public static Clock at(int day, int hour, int minute) {
        ZoneId zone = ZoneId.systemDefault();
        // Counted from the real today: at(-7, 0, 1) is 00:01 a week ago, and at(0, 0, 1) is one
        // minute into today.
        return Clock.fixed(LocalDate.now(zone).plusDays(day).atTime(hour, minute).atZone(zone).toInstant(), zone);
    }

    /** Starts the launcher activity afresh: its section fragments are kept in static fields, which outlive a test's app. */
    public static MainActivity startMain() throws ReflectiveOperationException {
        // The field name must match SectionsManager's; clearing it makes MainActivity build new
        // fragments for this test's app.
        Field sections = SectionsManager.class.getDeclaredField("sectionFragments");
        sections.setAccessible(true);
        sections.set(null, null);
        // The visible section fragment is static too and would still point at the last test's.
        SectionsPager.setCurrentVisibleSectionFragment(null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks the year and the team, types the name and ends; waits until the screen closes. */
    public static void answerOnboarding(Activity onBoarding, String year, String team, String name) throws Exception {
        click(onBoarding, year);
        click(onBoarding, team);
        waitFor(() -> onBoarding.findViewById(R.id.name).isShown());
        ((EditText) onBoarding.findViewById(R.id.name)).setText(name);
        onBoarding.findViewById(R.id.end).performClick();
        waitFor(onBoarding::isFinishing);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static List<String> texts(Activity activity) {
        return AppDriver.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Runs the app until the condition holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        // 20000 ms is the 20 s limit.
        if (!AppDriver.runUntil(condition, 20000)) throw new AssertionError("the app did not get there in time");
    }

    /** Waits for a visible text and clicks the nearest view around it that takes clicks. */
    public static void click(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        // A one-element array lets the lambda hand the found view out.
        waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // v is the nearest ancestor with a click listener; with none, it is the root and the click
        // does nothing.
        v.performClick();
        // Idling the main looper runs what the click posted before the caller checks.
        shadowOf(activity.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // isShown is false when any ancestor is hidden, so hidden subtrees are skipped.
        if (!view.isShown()) return null;
        // The whole text must match; contentEquals also compares styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                // Depth first: the first match in child order wins.
                if (found != null) return found;
            }
        return null;
    }

    /** Long-presses the row showing the text. */
    public static void longClick(Activity activity, String text) {
        // Unlike click, this does not wait, so the text must already be shown.
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    /** Picks an item of the dialog on top, or its button (DialogInterface.BUTTON_*). */
    public static void answerDialog(int item, int button) {
        // A negative item means pressing the button instead; item serves as both position and id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (item >= 0) dialog.getListView().performItemClick(null, item, item);
        else dialog.getButton(button).performClick();
        shadowOf(dialog.getContext().getMainLooper()).idle();
    }

    /** The activities the app started since the last call, by class name. */
    public static List<String> started() {
        List<String> names = new ArrayList<>();
        // Each call drains the queue, so a second call only sees later starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            names.add(i.getComponent().getClassName());
        return names;
    }
}
