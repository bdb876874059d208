package com.drabelio.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.activity.Court;
import com.drabelio.android.ui.activity.Cronica;
import com.drabelio.android.ui.activity.MatchDetailActivity;
import com.drabelio.android.utils.Utils;
import com.drabelio.stubs.Store;
import com.drabelio.stubs.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

/** A match's detail, opened from the fixtures section: score, goals, commentary, line-ups, TV and its notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MatchDetailTest {
    private static Store store;
    private GolesApplication app;

    @BeforeClass
    public static void startServer() throws Exception {
        store = StubServer.start(0, AppUi.todayAt(19, 30));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void registeredDevice() throws Exception {
        app = AppUi.registeredApp();
    }

    @After
    public void close() {
        AppUi.closeAll();
    }

    private MatchDetailActivity open(String local, String visitor) throws Exception {
        MainActivity main = AppUi.section(app, 1);
        AppUi.await("the match", () -> AppUi.tapRow(main.findViewById(R.id.jornadas_pager), R.id.matchesListView, local, visitor));
        return AppUi.follow(main, MatchDetailActivity.class);
    }

    @Test
    public void aFinishedMatchShowsItsResultGoalsCommentaryLineUpsAndChannels() throws Exception {
        MatchDetailActivity detail = open("Olmeda", "Vega");
        AppUi.await("the detail", () -> AppUi.texts(detail).containsAll(List.of("Olmeda-Vega", "2-0", "Min 23", "Marco Ruiz", "1-0",
                "Min 67", "Leo Campos", "Crónica", "Alineaciones", "Canal uno, deportes plus")));
        ListView rows = detail.findViewById(R.id.match_config_list);
        assertTrue(AppUi.tapRow(rows, "Crónica"));
        Cronica cronica = AppUi.follow(detail, Cronica.class);
        AppUi.await("the commentary", () -> AppUi.texts(cronica).containsAll(List.of("Gol de Marco Ruiz", "Tarjeta amarilla para Iván Soto", "Final del partido")));
        assertTrue(AppUi.tapRow(rows, "Alineaciones"));
        Court court = AppUi.follow(detail, Court.class);
        assertTrue(AppUi.texts(court).toString(), AppUi.texts(court).stream().anyMatch(t -> t.contains("Pablo Gil") && t.contains("Nico Alba")));
    }

    @Test
    public void theBellOfAMatchToComeSubscribesTheDeviceToAllItsEvents() throws Exception {
        MatchDetailActivity detail = open("Costa", "Montalto");
        AppUi.await("the detail", () -> AppUi.texts(detail).contains("Crónica"));
        assertTrue(shadowOf(detail).clickMenuItem(R.id.notifMenu));
        AlertDialog levels = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        levels.getListView().performItemClick(null, MatchDetailActivity.ALL, MatchDetailActivity.ALL);
        levels.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppUi.await("the subscription on the server", () -> store.subscriptions.size() == 1);
        Map<String, Object> kept = store.subscriptions.get(0);
        assertEquals(1033, kept.get("idMatch"));
        assertEquals(Utils.getIdAllEventsAll().intValue(), kept.get("idAllEvents"));
        AppUi.await("the subscription kept on the device", () -> DataBaseManager.getSubscriptionsByIdMatch(1033L) != null);
    }
}
