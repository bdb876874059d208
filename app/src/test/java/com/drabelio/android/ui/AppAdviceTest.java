/*
 * Launches MainActivity with the device registered by AppUi and follows it to the advice screen it
 * starts. It checks that the web view holds the advice text and the button shows its Spanish
 * label.
 */
package com.drabelio.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;

import com.drabelio.android.R;
import com.drabelio.android.ui.activity.AppAdviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's advice: fetched from data-services at start and shown over the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppAdviceTest extends AppUi {
    @Test
    public void theAdviceOfTheMainScreenIsShownAtStart() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // follow runs the app until MainActivity starts AppAdviceActivity, then launches that
        // screen with the same intent.
        AppAdviceActivity advice = follow(main, AppAdviceActivity.class);
        WebView page = advice.findViewById(R.id.messageWebView);
        // getLastLoadData returns what the screen passed to the WebView's loadData.
        assertEquals("New season: make your predictions!", shadowOf(page).getLastLoadData().data);
        assertEquals("Nueva temporada: ¡haz tus pronósticos!", ((Button) advice.findViewById(R.id.appadviceButton)).getText().toString());
    }
}
