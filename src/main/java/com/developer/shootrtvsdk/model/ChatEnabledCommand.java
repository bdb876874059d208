/*
 * Message with no payload that only reports the CHAT_ENABLED name.
 */
package com.developer.shootrtvsdk.model;

public class ChatEnabledCommand implements Command {

    private String command = CHAT_ENABLED;

    @Override
    public String getCommand() {
        return CHAT_ENABLED;
    }

}
