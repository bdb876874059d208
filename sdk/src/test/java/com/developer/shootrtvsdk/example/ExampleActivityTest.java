/*
 * Sets up ExampleActivity, finds the chat's TimelineWebView, then plays the page's part by hand:
 * it reports the page as loaded and sends commands through the JavaScript interface named shootr.
 * After each step the main looper is idled, the visible view tree is printed, and the host's
 * status text or the chat's visibility is checked.
 */
package com.developer.shootrtvsdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.developer.shootrtvsdk.ui.widget.TimelineWebView;
import com.developer.shootrtvsdk.utils.WebViewBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The example: run with mvn -f sdk/pom.xml test -Dtest=ExampleActivityTest. It hosts the chat,
 * lets the page load and speak, and prints what the screen shows at each step.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void hostsTheChatAndFollowsThePage() {
        // setup runs the activity through create, start and resume, so the fragment added in
        // onCreate is already in the tree.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        TimelineWebView chat = find(root, TimelineWebView.class);
        ShadowWebView page = shadowOf(chat);
        // Robolectric loads no page, so onPageFinished is called by hand with the last URL a load
        // was asked for.
        page.getWebViewClient().onPageFinished(chat, page.getLastLoadedUrl());
        print("Page loaded, chat started", root);
        // The URL carries the chat id as JSON, so match-12 from the builder reaches the page.
        assertTrue(page.getLastLoadedUrl().contains("\"id\":\"match-12\""));

        WebViewBridge bridge = (WebViewBridge) page.getJavascriptInterface("shootr");
        bridge.message("{\"command\":\"ON_FULLSCREEN\"}");
        // Idling runs what the command posted to the main looper before the status is read.
        shadowOf(Looper.getMainLooper()).idle();
        print("The page asked for full screen", root);
        assertEquals("Chat in full screen", activity.status.getText().toString());

        bridge.message("{\"command\":\"SHOOTR_VISIBILITY\",\"commandData\":{\"state\":true,\"initialChatState\":\"COLLAPSED\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        print("The page collapsed the chat", root);
        assertEquals(View.GONE, chat.getVisibility());
    }

    private static void print(String step, View root) {
        System.out.println("== " + step);
        printTree(root, "  ");
    }

    private static void printTree(View view, String indent) {
        // A view that is not VISIBLE is left out with its whole subtree, so the collapsed chat
        // drops out of the last printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof WebView) {
            line += " showing " + shadowOf((WebView) view).getLastLoadedUrl();
        } else if (view.getContentDescription() != null) {
            line += " (" + view.getContentDescription() + ")";
        }
        System.out.println(line);
        // A WebView's own children are not walked; it is shown by its URL instead.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTree(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Depth-first, returning the first match or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
