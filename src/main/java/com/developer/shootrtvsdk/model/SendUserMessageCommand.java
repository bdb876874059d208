/*
 * Carries a text payload under the SEND_WEBVIEW_SHOT name. getCommand returns that constant, not
 * the command field.
 */
package com.developer.shootrtvsdk.model;

public class SendUserMessageCommand implements Command {

    private String command = SEND_WEBVIEW_SHOT;
    private CommandData commandData;

    public CommandData getCommandData() {
        return commandData;
    }

    public void setCommandData(CommandData commandData) {
        this.commandData = commandData;
    }


    @Override
    public String getCommand() {
        return SEND_WEBVIEW_SHOT;
    }

    public static class CommandData {

        /**
         * Stays null until setText is called.
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

    }

}
