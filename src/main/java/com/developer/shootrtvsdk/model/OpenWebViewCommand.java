/*
 * Opens a centered web view at the payload's URL when executed. The payload must be set before
 * execCommand, since a null commandData throws NullPointerException. The URL is passed on without
 * checks.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;

public class OpenWebViewCommand implements ExecutableCommand {

    private String command = OPEN_NEW_WEBVIEW;
    private CommandData commandData;

    public CommandData getCommandData() {
        return commandData;
    }

    public void setCommandData(CommandData commandData) {
        this.commandData = commandData;
    }

    @Override
    public void execCommand(WebActionsListener listener) {
        listener.openCenteredWebview(getCommandData().getUrl());
    }

    @Override
    public String getCommand() {
        return OPEN_NEW_WEBVIEW;
    }

    public static class CommandData {

        /**
         * Passed to openCenteredWebview as is, including null.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
