/*
 * Carries a forwarded message string, set through setData, under the FORWARD name. The constructor
 * writes FORWARD into the command field. getCommand returns the constant whatever later setCommand
 * calls store.
 */
package com.developer.shootrtvsdk.model;

public class ForwardCommand implements Command {

    private String command ;
    private ForwardCommandData commandData;

    public ForwardCommand() {
        setCommand(FORWARD);
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Returns null until setData is called.
     */
    public ForwardCommandData getData() {
        return commandData;
    }

    public void setData(ForwardCommandData commandData) {
        this.commandData = commandData;
    }

    @Override
    public String getCommand() {
        return FORWARD;
    }

    public static class ForwardCommandData {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
