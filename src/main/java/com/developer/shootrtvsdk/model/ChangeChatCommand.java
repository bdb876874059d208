/*
 * Carries a chat-switch message whose payload holds one chat identifier string. getCommand returns
 * the CHANGE_CHAT constant rather than the command field.
 */
package com.developer.shootrtvsdk.model;

public class ChangeChatCommand implements Command {

    private String command = CHANGE_CHAT;
    private ChangeChatCommandData commandData;

    public ChangeChatCommandData getCommandData() {
        return commandData;
    }

    public void setCommandData(ChangeChatCommandData commandData) {
        this.commandData = commandData;
    }

    @Override
    public String getCommand() {
        return CHANGE_CHAT;
    }

    public static class ChangeChatCommandData {
        /**
         * Stays null until setIdChat is called, and any string is accepted.
         */
        private String idChat;

        public String getIdChat() {
            return idChat;
        }

        public void setIdChat(String idChat) {
            this.idChat = idChat;
        }
    }

}
