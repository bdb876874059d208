/*
 * Command that turns a swipe direction into a listener call. execCommand compares CommandData's
 * direction with the LEFT and RIGHT constants and calls onSwipeLeft or onSwipeRight to match.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;

public class SwipeChatCommand implements  ExecutableCommand{

    private String command = "ON_SWIPE";

    private CommandData commandData;

    private static final String RIGHT = "RIGHT";
    private static final String LEFT = "LEFT";

    public static class CommandData{
        private String direction;

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }
    }

    public CommandData getCommandData(){
        return  commandData;
    }

    public void setCommandData(CommandData commandData){
        this.commandData = commandData;
    }

    @Override
    public void execCommand(WebActionsListener webActionListener) {
        // Matching is exact and case-sensitive, so "UP" or "left" triggers nothing. A null
        // commandData or direction throws here.
        if(getCommandData().getDirection().equals(LEFT)){
            webActionListener.onSwipeLeft();
        }else if(getCommandData().getDirection().equals(RIGHT)){
            webActionListener.onSwipeRight();
        }
    }

    @Override
    public String getCommand() {
        return "ON_SWIPE";
    }
}
