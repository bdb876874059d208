/*
 * Builds an error report message. The Builder collects level, body, environment URL, timestamp and
 * stack frames, and build() copies them into a new CommandData attached to a new CrashCommand.
 * getCommand always reports REPORT_PROBLEM, even after setCommand changes the stored field, so the
 * stored and reported names can differ.
 */
package com.developer.shootrtvsdk.model;

import java.util.List;

public class CrashCommand implements Command {

    /**
     * Possible values for the level field; crashErrorType and crashCriticalType set the first two.
     */
    public static final String ERROR_TYPE = "error";
    public static final String CRITICAL_TYPE = "critical";
    public static final String COMUNICATION_TYPE = "WEBVIEW_MESSAGING_ERROR";

    private String command = REPORT_PROBLEM;
    private CommandData commandData;

    /**
     * Changes only the stored field; getCommand keeps returning REPORT_PROBLEM.
     */
    public void setCommand(String command) {
        this.command = command;
    }

    public CommandData getCommandData() {
        return commandData;
    }

    public void setCommandData(CommandData commandData) {
        this.commandData = commandData;
    }

    @Override
    public String getCommand() {
        return REPORT_PROBLEM;
    }

    /**
     * Each setter overwrites its earlier value and returns the same builder, so the last call
     * wins: crashErrorType().crashCriticalType() yields level critical.
     */
    public static class Builder {

        private String level;
        private String body;
        private String enviroment;
        /**
         * Stays 0 if withTimestamp is never called; level, body, enviroment and frames stay null
         * unless set.
         */
        private long timestamp;

        private List<CrashFrame> frames;

        public Builder() {
        }

        public CrashCommand.Builder crashErrorType() {
            this.level = ERROR_TYPE;
            return this;
        }

        public CrashCommand.Builder crashCriticalType() {
            this.level = CRITICAL_TYPE;
            return this;
        }

        public CrashCommand.Builder withBodyCrash(String body) {
            this.body = body;
            return this;
        }

        public CrashCommand.Builder withTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Stores the argument in the enviroment field; the builder has no separate URL field.
         */
        public CrashCommand.Builder withUrl(String enviroment) {
            this.enviroment = enviroment;
            return this;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list appear in commands
         * built from it.
         */
        public CrashCommand.Builder withFrames(List<CrashFrame> frames) {
            this.frames = frames;
            return this;
        }

        /**
         * Each call creates a new command and payload, so one builder can produce several reports,
         * though they all share the same frames list.
         */
        public CrashCommand build() {
            CrashCommand crashCommand = new CrashCommand();
            CrashCommand.CommandData commandData = new CrashCommand.CommandData();
            commandData.setLevel(this.level);
            commandData.setBody(this.body);
            commandData.setTimestamp(this.timestamp);
            commandData.setEnviroment(this.enviroment);
            commandData.setFrames(this.frames);
            crashCommand.setCommandData(commandData);
            return crashCommand;
        }

    }

    public static class CommandData {
        private String enviroment;
        private String level;
        private long timestamp;
        private String body;
        private List<CrashFrame> frames;

        public String getEnviroment() {
            return enviroment;
        }

        public void setEnviroment(String enviroment) {
            this.enviroment = enviroment;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public List<CrashFrame> getFrames() {
            return frames;
        }

        public void setFrames(List<CrashFrame> frames) {
            this.frames = frames;
        }
    }

}
