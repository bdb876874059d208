/*
 * Drives ShootrViewImpl through its page bridge. Each test starts a view on chat "chat-7" and
 * simulates the page finishing loading. It then either feeds JSON into the bridge as if it came
 * from the page, or calls the view directly. The checks read the URL last loaded into the web
 * view, which holds the command sent back as a javascript:message(...) call, along with the
 * visibility of the page and the chat button.
 */
package com.developer.shootrtvsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.developer.shootrtvsdk.Await;
import com.developer.shootrtvsdk.utils.WebViewBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShootrViewImplTest {

    private final List<String> chatEvents = new ArrayList<>();
    private ShootrViewImpl view;
    private ShadowWebView page;
    private WebViewBridge bridge;

    @Before
    public void showChat() {
        view = new ShootrViewImpl(RuntimeEnvironment.getApplication(), "key-1");
        view.showChat("chat-7", new ChatListener() {
            @Override public void onEnterFullScreen() { chatEvents.add("enter"); }
            @Override public void onExitFullScreen() { chatEvents.add("exit"); }
        });
        // onPageFinished is fired by hand because Robolectric loads no page; the init command is
        // expected to be loaded after it.
        page = shadowOf(view.timelineWebView);
        page.getWebViewClient().onPageFinished(view.timelineWebView, page.getLastLoadedUrl());
        // The bridge registered under "shootr" is what the page calls; the tests use it to play
        // the page's side.
        bridge = (WebViewBridge) page.getJavascriptInterface("shootr");
    }

    private void fromPage(String json) {
        bridge.message(json);
        // Idling the main looper runs the work the bridge posts to it, so the assertions see its
        // effects.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void pageIsStartedWithTheChat() {
        String init = page.getLastLoadedUrl();
        assertTrue(init, init.startsWith("javascript:message({\"command\":\"SHOW_CHAT\",\"commandData\":{\"apiKey\":\"key-1\""));
        assertTrue(init, init.contains("\"id\":\"chat-7\""));
    }

    @Test
    public void commandToThePageIsItsJson() {
        // init sends the new chat id to the page as CHANGE_CHAT rather than starting the page
        // again.
        view.init("chat-9");

        assertEquals("javascript:message({\"command\":\"CHANGE_CHAT\",\"commandData\":{\"idChat\":\"chat-9\"}})",
                page.getLastLoadedUrl());
    }

    @Test
    public void collapsedVisibilityShowsTheButtonInsteadOfThePage() {
        // A visible chat that starts collapsed hides the page and shows the floating button at
        // once.
        fromPage("{\"command\":\"SHOOTR_VISIBILITY\",\"commandData\":{\"state\":true,\"initialChatState\":\"COLLAPSED\"}}");

        assertEquals(View.GONE, view.timelineWebView.getVisibility());
        assertEquals(View.VISIBLE, view.dragContainer.getVisibility());
    }

    @Test
    public void hiddenStateHidesEverything() {
        fromPage("{\"command\":\"SHOOTR_VISIBILITY\",\"commandData\":{\"state\":true,\"initialChatState\":\"COLLAPSED\"}}");
        // state false must hide the button that the first message showed, as well as the page.
        fromPage("{\"command\":\"SHOOTR_VISIBILITY\",\"commandData\":{\"state\":false}}");

        assertEquals(View.GONE, view.timelineWebView.getVisibility());
        assertEquals(View.GONE, view.dragContainer.getVisibility());
    }

    @Test
    public void fullScreenRequestsToggleAndAreConfirmedToThePage() {
        // The first request turns full screen on and tells both the listener and the page; the
        // second request turns it off again.
        fromPage("{\"command\":\"ON_FULLSCREEN\"}");
        assertEquals("javascript:message({\"command\":\"FULLSCREEN\",\"commandData\":{\"state\":true}})", page.getLastLoadedUrl());
        fromPage("{\"command\":\"ON_FULLSCREEN\"}");

        assertEquals(List.of("enter", "exit"), chatEvents);
        assertEquals("javascript:message({\"command\":\"FULLSCREEN\",\"commandData\":{\"state\":false}})", page.getLastLoadedUrl());
    }

    @Test
    public void unknownOrBrokenMessagesChangeNothing() {
        String before = page.getLastLoadedUrl();

        // An unknown command and malformed JSON must both be ignored: no visibility change and no
        // reply to the page.
        fromPage("{\"command\":\"NOT_A_COMMAND\"}");
        fromPage("{broken");

        assertEquals(View.VISIBLE, view.timelineWebView.getVisibility());
        assertEquals(before, page.getLastLoadedUrl());
    }

    @Test
    public void sessionStartedByThePageIsReportedBackToIt() throws Exception {
        fromPage("{\"command\":\"FORCE_START_SESSION\"}");

        // Polled rather than read after one idle, since the reply goes through the session
        // reporter that the view started.
        Await.until(() -> page.getLastLoadedUrl().startsWith("javascript:message({\"command\":\"SESSION_STARTED\""));
    }
}
