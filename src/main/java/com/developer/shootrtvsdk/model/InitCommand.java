/*
 * Base of the page-start commands. A subclass sets the command name and fills a CommandData, and
 * the object is then serialized for the page, where the fields become the command JSON. There are
 * only setters, so nothing here reads the values back.
 */
package com.developer.shootrtvsdk.model;

/**
 * Starts the page: subclasses set and return SHOW_CHAT or SHOW_CHANNEL; commandData carries what
 * the page needs to start.
 */
public abstract class InitCommand implements Command {

    /**
     * Left null until setCommand is called.
     */
    private String command;
    private CommandData commandData;

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCommandData(CommandData commandData) {
        this.commandData = commandData;
    }

    /**
     * Start parameters; the tests expect them under commandData, with apiKey first and the chat id
     * as "id". The booleans stay false unless set.
     */
    public static class CommandData {
        private String apiKey;
        private DeviceInfo deviceInfo;
        private String id;
        private UiInfo uiInfo;
        private String userId;
        private String token;
        private boolean hideInputBar;
        private boolean goles;
        private boolean skipTutorial;

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public void setDeviceInfo(DeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUiInfo(UiInfo uiInfo) {
            this.uiInfo = uiInfo;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setHideInputBar(boolean hideInputBar) {
            this.hideInputBar = hideInputBar;
        }

        public void setGoles(boolean goles) {
            this.goles = goles;
        }

        public void setSkipTutorial(boolean skipTutorial) {
            this.skipTutorial = skipTutorial;
        }
    }
}
