/*
 * Full-screen notification reported as ON_FULLSCREEN that calls onFullScreen on the listener when
 * executed. The payload carries a boolean state, but execCommand does not read it, so the listener
 * receives no state value.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;

public class FullScreenCommand implements ExecutableCommand {

    private String command = ON_FULLSCREEN;
    private CommandData commandData;

    public FullScreenCommand() {

    }

    public CommandData getCommandData() {
        return commandData;
    }

    public void setCommandData(CommandData commandData) {
        this.commandData = commandData;
    }

    @Override
    public void execCommand(WebActionsListener listener) {
        listener.onFullScreen();
    }

    @Override
    public String getCommand() {
        return ON_FULLSCREEN;
    }

    /**
     * state stays false when the payload is built without calling setState.
     */
    public static class CommandData {
        private boolean state;

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

    }

}
