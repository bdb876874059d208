/*
 * Close and message callbacks; CenteredWebView routes both to its WebViewCallback.
 */
package com.developer.shootrtvsdk.ui.widget;

public interface WebComunicationListener {

    void closeView();

    void onReceiveMessage(String message);
}
