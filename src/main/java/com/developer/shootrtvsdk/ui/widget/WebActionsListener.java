/*
 * Host actions that TimelineWebView hands to WebViewBridge; restricted to library code, it extends
 * the close and message callbacks with display, session, swipe and forwarding actions.
 */
package com.developer.shootrtvsdk.ui.widget;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface WebActionsListener extends WebComunicationListener {

    void showShootrFull();

    void showShootrCollapsed();

    void showChat();

    void hideShootr();

    void onForceStartSession();

    void onForceEndSession();

    void onTimelineClick();

    void onSwipeLeft();

    void onSwipeRight();

    void onMenuClose();

    void initSession();

    void onFullScreen();

    void onForwardToNetwork(String commandString);

    void openCenteredWebview(String url);
}
