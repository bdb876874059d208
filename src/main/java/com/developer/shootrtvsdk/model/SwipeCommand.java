/*
 * Data carrier for a swipe received over UDP, labelled SWIPE_CHAT. Its SwipeData holds the
 * direction string that UDPClientHandler passes to swipeChat.
 */
package com.developer.shootrtvsdk.model;

public class SwipeCommand implements Command{

    private String command;
    /**
     * Lowercase direction values. These static fields are not final, so any code can reassign
     * them.
     */
    public static String SWIPE_LEFT = "left";
    public static String SWIPE_RIGHT = "right";
    public static String SWIPE_BOTTOM = "bottom";
    public static String SWIPE_TOP = "top";

    private SwipeData data;

    public SwipeCommand() {
        setCommand("SWIPE_CHAT");
    }


    public void setCommand(String command) {
        this.command = command;
    }

    public SwipeData getData() {
        return data;
    }

    public void setData(SwipeData data) {
        this.data = data;
    }

    /**
     * Returns the literal label, which matches the SWIPE_CHAT subtype that UDPClientHandler
     * registers with Gson and the case its switch routes on.
     */
    @Override
    public String getCommand() {
        return "SWIPE_CHAT";
    }


    public static class SwipeData{
        private String direction;

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }
    }

}
