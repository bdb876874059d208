/*
 * Carries an autohide message whose payload is one boolean state. getCommand returns the AUTOHIDE
 * constant itself rather than reading the command field.
 */
package com.developer.shootrtvsdk.model;

public class AutohideCommand implements Command {

    /**
     * Gson's default reflection would write this private field into output, but getCommand never
     * reads it.
     */
    private String command = AUTOHIDE;
    private AutohideCommandData commandData;

    public AutohideCommandData getCommandData() {
        return commandData;
    }

    public void setCommandData(AutohideCommandData commandData) {
        this.commandData = commandData;
    }

    @Override
    public String getCommand() {
        return AUTOHIDE;
    }

    public static class AutohideCommandData {
        private boolean state;

        public boolean getState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }

}
