package com.developer.shootrtvsdk.utils;

import android.webkit.JavascriptInterface;

import com.developer.shootrtvsdk.model.Command;

/**
 * The "shootr" object of the sidebar page, which has no listener: its commands are only logged.
 */
public class SidebarWebViewBridge {

    /**
     * Called from the page on a background thread; it only logs, so no main-thread handoff is
     * needed.
     */
    @JavascriptInterface
    public void message(String message) {
        Command command = WebViewBridge.parse(message);
        if (command != null) {
            Logger.logMessage("sidebar recibe " + command.getCommand());
        }
    }
}
