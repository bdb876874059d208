/*
 * Shared base for session start and end messages. Subclasses store their name through setCommand
 * in their constructors and supply getCommand. The payload holds a timestamp and a session id.
 */
package com.developer.shootrtvsdk.model;

public abstract class SessionCommand implements Command {
    private String command ;
    private CommandData commandData;

    public CommandData getCommandData() {
        return commandData;
    }

    public void setCommandData(CommandData commandData) {
        this.commandData = commandData;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public static class CommandData {
        /**
         * Stays 0 until setTimestamp is called, and idSession stays null until setIdSession is
         * called.
         */
        private long timestamp;
        private String idSession;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getIdSession() {
            return idSession;
        }

        public void setIdSession(String idSession) {
            this.idSession = idSession;
        }
    }
}
