/*
 * Session end message: the constructor stores SESSION_ENDED in the inherited field, and getCommand
 * returns that name.
 */
package com.developer.shootrtvsdk.model;

public class SessionEndedCommand extends SessionCommand {
    public SessionEndedCommand() {
        setCommand(SESSION_ENDED);
    }

    @Override
    public String getCommand() {
        return SESSION_ENDED;
    }
}
