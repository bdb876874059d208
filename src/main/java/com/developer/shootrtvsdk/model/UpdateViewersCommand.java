/*
 * Command that drives the viewer counter on a MobileSideWebActionsListener from an active flag, a
 * minimum limit and the current viewer count. The getters fill in defaults for missing values.
 * execCommand first shows or hides the counter by the flag, then updates or hides it by comparing
 * the count with the limit.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;
import com.developer.shootrtvsdk.utils.MobileSideWebActionsListener;

public class UpdateViewersCommand implements ExecutableCommand {

    private String command = "UPDATE_VIEWERS";

    private CommandData commandData;

    public static class CommandData {
        private Boolean active;
        private Integer limit;
        private int viewers;

        /**
         * A null active, for example one absent from the parsed data, counts as active.
         */
        public boolean isActive() {
            return active == null || active;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }

        public Integer getLimit() {
            // A null limit reads as 0, so any count of zero or more passes the check in
            // execCommand.
            return limit == null ? 0 : limit;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        public int getViewers() {
            return viewers;
        }

        public void setViewers(int viewers) {
            this.viewers = viewers;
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
        if (webActionListener instanceof MobileSideWebActionsListener) {
            if (getCommandData().isActive()) {
                ((MobileSideWebActionsListener) webActionListener).showViewers();
            } else {
                ((MobileSideWebActionsListener) webActionListener).hideViewers();
            }
            // This runs whatever active was. With active true, limit 10 and 4 viewers, showViewers
            // is called and then hideViewers. With 12 viewers, updateViewers(12) is called instead
            // of hideViewers.
            if (getCommandData().getViewers() >= getCommandData().getLimit()){
                ((MobileSideWebActionsListener) webActionListener).updateViewers(getCommandData().getViewers());
            }else {
                ((MobileSideWebActionsListener) webActionListener).hideViewers();
            }
        }
    }

    @Override
    public String getCommand() {
        return "ON_SWIPE";
    }
}
