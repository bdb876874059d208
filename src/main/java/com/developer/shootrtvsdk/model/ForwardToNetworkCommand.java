/*
 * Hands a message string to WebActionsListener.onForwardToNetwork when executed. The payload must
 * be set first; with commandData null, execCommand throws NullPointerException.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;

public class ForwardToNetworkCommand implements ExecutableCommand {

    private String command = FORWARD_TO_NETWORK;
    private CommandData commandData;

    public CommandData getCommandData() {
        return commandData;
    }

    public void setCommandData(CommandData commandData) {
        this.commandData = commandData;
    }

    @Override
    public void execCommand(WebActionsListener listener) {
        listener.onForwardToNetwork(getCommandData().getMessage());
    }

    @Override
    public String getCommand() {
        return FORWARD_TO_NETWORK;
    }

    public static class CommandData {

        /**
         * Passed unchanged to the listener, including null.
         */
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }
}
