/*
 * Builds a screen in code: a status TextView and a frame with id CHAT_CONTAINER, into which the
 * fragment from ShootrTVViewBuilder is added for API key demo-key and chat match-12. The
 * ChatListener callbacks rewrite the status text, which lets a test see the chat enter or leave
 * full screen.
 */
package com.developer.shootrtvsdk.example;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.developer.shootrtvsdk.ui.ChatListener;
import com.developer.shootrtvsdk.utils.ShootrTVViewBuilder;

/** A host screen: a title over the chat that ShootrTVViewBuilder builds. */
public class ExampleActivity extends FragmentActivity implements ChatListener {

    /**
     * Serves both as the frame's view id and as the container the fragment transaction targets.
     */
    static final int CHAT_CONTAINER = 1;
    TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        status = new TextView(this);
        status.setText("Match day 12: live chat");
        root.addView(status);
        FrameLayout chat = new FrameLayout(this);
        chat.setId(CHAT_CONTAINER);
        root.addView(chat);
        setContentView(root);
        // commitNow adds the fragment before onCreate returns, so its views exist as soon as the
        // activity is set up.
        getSupportFragmentManager().beginTransaction()
                .add(CHAT_CONTAINER, new ShootrTVViewBuilder().apiKey("demo-key").chatId("match-12").build())
                .commitNow();
    }

    @Override
    public void onEnterFullScreen() {
        status.setText("Chat in full screen");
    }

    @Override
    public void onExitFullScreen() {
        status.setText("Match day 12: live chat");
    }
}
