/*
 * Executable ON_MOVE_CHAT command whose execute step does nothing, so dispatching it leaves the
 * listener untouched.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;

public class MoveChatCommand implements ExecutableCommand {

    private String command = ON_MOVE_CHAT;

    public MoveChatCommand() {

    }

    @Override
    public void execCommand(WebActionsListener listener) {
        // no action on the listener
    }

    @Override
    public String getCommand() {
        return ON_MOVE_CHAT;
    }

}
