/*
 * Command with no payload that calls onForceEndSession on the given WebActionsListener when
 * executed, and reports the FORCE_END_SESSION name.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;

public class ForceEndSessionCommand implements ExecutableCommand {

    private String command = FORCE_END_SESSION;

    @Override
    public void execCommand(WebActionsListener listener) {
        listener.onForceEndSession();
    }

    @Override
    public String getCommand() {
        return FORCE_END_SESSION;
    }

}
