/*
 * Message with no payload that only reports the CHAT_END_DRAG name.
 */
package com.developer.shootrtvsdk.model;

public class EndDragCommand implements Command{

    private String command = CHAT_END_DRAG;

    @Override
    public String getCommand() {
        return CHAT_END_DRAG;
    }
}
