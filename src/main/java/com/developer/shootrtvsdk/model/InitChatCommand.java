/*
 * Sets the inherited command field to SHOW_CHAT and reports that name.
 */
package com.developer.shootrtvsdk.model;

public class InitChatCommand extends InitCommand{

    public InitChatCommand() {
        setCommand(SHOW_CHAT);
    }

    @Override
    public String getCommand() {
        return SHOW_CHAT;
    }
}
