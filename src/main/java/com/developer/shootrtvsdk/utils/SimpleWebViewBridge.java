package com.developer.shootrtvsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.developer.shootrtvsdk.model.Command;
import com.developer.shootrtvsdk.model.GenericExecutableCommand;
import com.developer.shootrtvsdk.ui.widget.WebComunicationListener;

/**
 * The "shootr" object of a centered web view: only the commands that close it or forward a message
 * act on its listener.
 */
public class SimpleWebViewBridge {

    private final WebComunicationListener listener;
    /**
     * Tied to the main looper so listener callbacks run there, not on the web view's JavaScript
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SimpleWebViewBridge(WebComunicationListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void message(String message) {
        final Command command = WebViewBridge.parse(message);
        // instanceof is false for null, so unparsed messages are dropped here. Commands other than
        // GenericExecutableCommand are dropped too, without a log.
        if (command instanceof GenericExecutableCommand) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ((GenericExecutableCommand) command).execCommand(listener);
                }
            });
        }
    }
}
