/*
 * Closes the view when executed through either listener type, so the same message serves
 * ExecutableCommand and GenericExecutableCommand dispatch.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;
import com.developer.shootrtvsdk.ui.widget.WebComunicationListener;

public class CloseWebViewCommand implements ExecutableCommand, GenericExecutableCommand {

    private String command = CLOSE_WEBVIEW;

    /**
     * Neither overload reads a payload, and a null listener throws NullPointerException.
     */
    @Override
    public void execCommand(WebActionsListener webListener) {
        webListener.closeView();
    }

    @Override
    public void execCommand(WebComunicationListener listener) {
        listener.closeView();
    }

    @Override
    public String getCommand() {
        return CLOSE_WEBVIEW;
    }

}
