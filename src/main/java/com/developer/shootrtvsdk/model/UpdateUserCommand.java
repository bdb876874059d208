/*
 * Command that hands a UserModel to the listener. execCommand forwards CommandData's user to
 * setupUser only when the listener is a MobileSideWebActionsListener, and does nothing for any
 * other WebActionsListener.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.model.apiModel.UserModel;
import com.developer.shootrtvsdk.ui.widget.WebActionsListener;
import com.developer.shootrtvsdk.utils.MobileSideWebActionsListener;

public class UpdateUserCommand implements ExecutableCommand {

    private String command = "UPDATE_VIEWERS";

    private CommandData commandData;

    public static class CommandData {

        private UserModel user;

        public UserModel getUser() {
            return user;
        }

        public void setUser(UserModel user) {
            this.user = user;
        }

    }

    public CommandData getCommandData() {
        return commandData;
    }

    public void setCommandData(CommandData commandData) {
        this.commandData = commandData;
    }

    @Override
    public void execCommand(WebActionsListener webActionListener) {
        // The type check comes first, so commandData is read only for mobile-side listeners. There
        // a null commandData throws, while a null user is passed straight through to setupUser.
        if (webActionListener instanceof MobileSideWebActionsListener) {
            ((MobileSideWebActionsListener) webActionListener).setupUser(getCommandData().getUser());
        }
    }

    @Override
    public String getCommand() {
        return "UPDATE_VIEWERS";
    }
}
