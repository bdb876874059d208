package com.drabelio.android.account;

import android.app.Activity;
import android.content.Intent;

import com.drabelio.android.ui.activity.AccountActivity;
import com.drabelio.android.ui.activity.PlayOffsActivity;
import com.drabelio.stubs.Store;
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

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    static Store store;
    static ZoneId zone = ZoneId.systemDefault();

    static Clock at(int hour) { return Clock.fixed(LocalDate.now(zone).atTime(hour, 0).atZone(zone).toInstant(), zone); }

    @BeforeClass public static void start() throws Exception { store = StubServer.start(0, at(8)); }
    @AfterClass public static void stop() { StubServer.stop(); }
    @Before public void point() { Jobs.useStubServer(); }

    @Test public void account() throws Exception {
        Jobs.user("t3-bea", "Bea", 2);
        Jobs.http("POST", "user/t3-bea/prediction", "t3-bea", "{\"idMatch\":1032,\"localScore\":1,\"visitorScore\":1}");
        Jobs.user("t3-ana", "Ana", 1);
        Jobs.http("POST", "user/t3-ana/prediction", "t3-ana", "{\"idMatch\":1031,\"localScore\":2,\"visitorScore\":0}");
        Jobs.http("POST", "duel", "t3-bea", "{\"idMatch\":1032,\"uuidChallenged\":\"t3-ana\",\"bet\":\"3\"}");
        store.setClock(at(16));
        Activity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Jobs.runUntil(() -> false);
        System.out.println("ACCOUNT: " + Jobs.texts(a.getWindow().getDecorView()));
        ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments().forEach(f -> System.out.println("FRAG " + f + " " + (f.getView() == null ? null : Jobs.texts(f.getView()))));
    }

    @Test public void playoffs() throws Exception {
        Intent i = PlayOffsActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), 20L, "Copa Sur");
        Activity a = Robolectric.buildActivity(PlayOffsActivity.class, i).setup().get();
        Jobs.runUntil(() -> false);
        System.out.println("PLAYOFFS: " + Jobs.texts(a.getWindow().getDecorView()));
    }
}
