/*
 * Command with no payload that calls onForceStartSession on the given WebActionsListener when
 * executed, and reports FORCE_START_SESSION.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;

public class ForceStartSessionCommand implements ExecutableCommand {

    private String command = FORCE_START_SESSION;

    /**
     * Does no work; the command field is set by its initializer.
     */
    public ForceStartSessionCommand() {

    }

    @Override
    public void execCommand(WebActionsListener listener) {
        listener.onForceStartSession();
    }

    @Override
    public String getCommand() {
        return FORCE_START_SESSION;
    }
}
