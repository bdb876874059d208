/*
 * Delivers a message string to either listener type by calling onReceiveMessage with the payload's
 * message. Both execCommand overloads read commandData, so setCommandData must run before
 * execution or a NullPointerException follows. A null message is passed on as is.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;
import com.developer.shootrtvsdk.ui.widget.WebComunicationListener;

public class ForwardToMainViewCommand implements ExecutableCommand, GenericExecutableCommand {

    private String command = FORWARD_TO_MAIN_VIEW;
    private CommandData commandData;

    public CommandData getCommandData() {
        return commandData;
    }

    public void setCommandData(CommandData commandData) {
        this.commandData = commandData;
    }

    /**
     * Does the same delivery as the WebComunicationListener overload below; the two differ only in
     * listener type.
     */
    @Override
    public void execCommand(WebActionsListener listener) {
        listener.onReceiveMessage(getCommandData().getMessage());
    }

    @Override
    public void execCommand(WebComunicationListener listener) {
        listener.onReceiveMessage(getCommandData().getMessage());
    }

    @Override
    public String getCommand() {
        return FORWARD_TO_MAIN_VIEW;
    }

    public static class CommandData {

        /**
         * Passed unchanged to onReceiveMessage.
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
