/*
 * Command with no payload, reported as ON_MENU_CLOSED, that calls onMenuClose on the given
 * WebActionsListener when executed.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;

public class MenuClosedCommand implements ExecutableCommand {

    private String command = ON_MENU_CLOSED;

    public MenuClosedCommand() {

    }

    @Override
    public void execCommand(WebActionsListener listener) {
        listener.onMenuClose();
    }

    @Override
    public String getCommand() {
        return ON_MENU_CLOSED;
    }

}
