/*
 * Carries a chat drag event. DragData holds a phase type and a position list, read as x at index 0
 * and y at index 1. The constructor stores DRAG_CHAT in the command field, while getCommand
 * returns the constant directly.
 */
package com.developer.shootrtvsdk.model;

import java.util.List;

public class DragChatCommand implements Command{
    private String command;
    private DragData data;

    public DragChatCommand() {
        setCommand(DRAG_CHAT);
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public DragData getData() {
        return data;
    }

    public void setData(DragData data) {
        this.data = data;
    }

    /**
     * Prints both the stored command field and the payload, using DragData.toString for the
     * payload.
     */
    @Override
    public String toString() {
        return "DragChatCommand{" +
                "command='" + command + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public String getCommand() {
        return DRAG_CHAT;
    }

    public static class DragData{
        /**
         * Phase values expected in the type field.
         */
        public static String BEGIN_MOVE="begin";
        public static String MOVE="move";
        public static String END_MOVE="end";

        private String type;
        private List<Float> position;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Float> getPosition() {
            return position;
        }

        public void setPosition(List<Float> position) {
            this.position = position;
        }

        /**
         * Throws NullPointerException if position was never set and IndexOutOfBoundsException on
         * an empty list; getY needs at least two entries.
         */
        public Float getX() {
            return position.get(0);
        }

        public Float getY() {
            return position.get(1);
        }

        @Override
        public String toString() {
            return "DragData{" +
                    "type='" + type + '\'' +
                    ", position=" + position +
                    '}';
        }
    }
}
