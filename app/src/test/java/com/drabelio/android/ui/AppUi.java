// Brings the app up against the stub server for the screen tests: the server per class (its clock today at 19:30), per
// test fresh process state and a device registered earlier, screens launched as their callers launch them, and the app
// run until what the user would see holds.
package com.drabelio.android.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.drabelio.android.AppDriver;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.callback.BusProvider;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.stubs.Store;
import com.drabelio.stubs.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public abstract class AppUi {
    /**
     * Written as the device id in registeredApp, so screens launched directly act as a device the
     * server already has.
     */
    public static final long DEVICE = 4242L;
    /**
     * Static, so closeActivities can reach what any helper launched; it is emptied after each
     * test.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();
    protected static Store store;
    protected GolesApplication app;

    @BeforeClass
    public static void startServer() throws Exception {
        // 19:30 puts the stub matches in a known state; a match kicked off at 18:00 is then at
        // 75'.
        store = StubServer.start(0, todayAt(19, 30));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void registeredDevice() throws Exception {
        app = registeredApp();
    }

    @After
    public void closeAll() {
        closeActivities();
    }

    /** The process statics a new process would not have (database, Otto bus, visible section) made anew. */
    public static GolesApplication freshApp() throws Exception {
        // These statics outlive a test while the Application is new each time; unset, the next
        // test would reuse the last one's database and bus.
        for (String name : new String[] {"db", "daoMaster", "daoSession"}) set(DataBaseManager.class, name, null);
        set(BusProvider.class, "bus", null);
        SectionsPager.setCurrentVisibleSectionFragment(null);
        GolesApplication app = (GolesApplication) RuntimeEnvironment.getApplication();
        DataBaseManager.initializeDataBase(app);
        return app;
    }

    /** The app pointed at the stub server, with a server device id for the screens launched directly (a start registers anew). */
    public static GolesApplication registeredApp() throws Exception {
        GolesApplication app = freshApp();
        AppDriver.useStubServer(StubServer.port());
        // commit() rather than apply(), so the id is stored before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("com.drabelio.android.id_device", DEVICE).commit();
        return app;
    }

    /** Launches the activity with the intent (created, started, resumed, visible); it is destroyed by {@link #closeActivities}. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The launcher on the first start (teams section; the leagues fetched), then the drawer's section. */
    protected MainActivity section(int id) throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // The drawer is tapped only once the leagues are in the database.
        await("the leagues", () -> !DataBaseManager.getModes().isEmpty());
        // The id doubles as position; 0 stays on the launcher's first section.
        if (id != 0) ((ListView) main.findViewById(R.id.menu_drawer_list)).performItemClick(null, id, id);
        return main;
    }

    /** Runs the app until the activity starts one of the type (others it starts are passed over); returns that intent. */
    public static Intent started(Activity from, Class<? extends Activity> type) throws Exception {
        Intent[] next = new Intent[1];
        await(type.getSimpleName() + " started", () -> {
            // Drains the whole queue on each poll and keeps the last match; drained intents are
            // gone for any later call.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** Launches the activity of the type that the given activity starts, with the intent it starts it with. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        return launch(type, started(from, type));
    }

    public static void closeActivities() {
        // Exceptions are ignored so one broken teardown neither leaves the rest running nor fails
        // a passed test.
        for (ActivityController<?> c : started) try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        started.clear();
        // Runs what the teardowns posted before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app (looper, started IntentServices, background work) until the condition holds; fails after 30 s. */
    public static void await(String what, BooleanSupplier condition) throws Exception {
        // The failure lists the texts of the screen launched last, to show what was seen instead.
        if (!AppDriver.runUntil(condition, 30000)) throw new AssertionError("not seen: " + what
                + (started.isEmpty() ? "" : "; the screen shows " + texts(started.get(started.size() - 1).get())));
    }

    /** The subscription the server keeps for the team or match (key idTeam or idMatch), or null. */
    public static Map<String, Object> kept(Store store, String key, int id) {
        // Locked on the store, as the server writes the subscriptions while the test reads them.
        synchronized (store) {
            // Compared as Integer: a value stored as a Long, or a missing key, never matches.
            return store.subscriptions.stream().filter(r -> Integer.valueOf(id).equals(r.get(key))).findFirst().orElse(null);
        }
    }

    /** A clock fixed today at the given local time, for a stub server whose matches are then in a known state. */
    public static Clock todayAt(int hour, int minute) {
        // Today's date in the system zone, so the clock follows the day the tests run.
        return Clock.fixed(LocalDate.now().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        return AppDriver.visibleTexts(view);
    }

    /** The first row, in any list with that id under the view, whose texts contain the texts; null while there is none. */
    public static View row(View root, int listId, String... text) {
        // Only the children an AdapterView has drawn are searched, so a row scrolled off is not
        // found.
        if (root instanceof AdapterView && root.getId() == listId)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (texts(((ViewGroup) root).getChildAt(i)).containsAll(List.of(text))) return ((ViewGroup) root).getChildAt(i);
        // Nested AdapterViews are not searched, only lists reached through plain ViewGroups.
        if (root instanceof ViewGroup && !(root instanceof AdapterView))
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = row(((ViewGroup) root).getChildAt(i), listId, text);
                if (row != null) return row;
            }
        return null;
    }

    /** Taps (or long-presses) the row as the user would; false while there is no row. */
    public static boolean tap(View row, boolean longPress) {
        if (row == null) return false;
        // row() returns only direct children of an AdapterView, so the cast holds.
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        long id = list.getItemIdAtPosition(position);
        // A long press calls the list's listener directly, so a list without one throws.
        return longPress ? list.getOnItemLongClickListener().onItemLongClick(list, row, position, id) : list.performItemClick(row, position, id);
    }

    public static boolean tapRow(View root, int listId, String... text) {
        return tap(row(root, listId, text), false);
    }

    public static boolean tapRow(AdapterView<?> list, String... text) {
        // A null list gives false, so a polling await keeps trying until the list exists.
        return list != null && tapRow(list, list.getId(), text);
    }

    /**
     * Sets static fields only: the target object is null.
     */
    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
