/*
 * Session start message: the constructor stores SESSION_STARTED in the inherited field, and
 * getCommand returns that name.
 */
package com.developer.shootrtvsdk.model;

public class SessionStartedCommand extends SessionCommand {
    public SessionStartedCommand() {
        setCommand(SESSION_STARTED);
    }


    @Override
    public String getCommand() {
        return SESSION_STARTED;
    }
}
