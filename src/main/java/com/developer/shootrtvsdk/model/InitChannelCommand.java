/*
 * Sets the inherited command field to SHOW_CHANNEL and reports the same name from getCommand.
 */
package com.developer.shootrtvsdk.model;

public class InitChannelCommand extends InitCommand {

    public InitChannelCommand() {
        setCommand(SHOW_CHANNEL);
    }

    @Override
    public String getCommand() {
        return SHOW_CHANNEL;
    }

}
