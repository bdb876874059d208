/*
 * Holds what a discovery announcement carries (address, chat port, chat name, device name and chat
 * type); Gson builds its JSON from the fields.
 */
package com.developer.shootrtvsdk.model;

/**
 * DISCOVER announcement sent by UDP; the command field lets a plain Gson write the label the
 * receiver parses by.
 */
public class ConnectCommandMessage implements Command {

    /**
     * Initialized so the label is written even when the message is serialized field by field;
     * getCommand returns the constant, not this field.
     */
    private String command = DISCOVER;
    private ConnectData data;

    public ConnectData getData() {
        return data;
    }

    public void setData(ConnectData data) {
        this.data = data;
    }

    @Override
    public String getCommand() {
        return DISCOVER;
    }

    /**
     * Payload of the announcement. chatType has no setter, so unless reflection-based reading
     * fills it, it keeps 0.
     */
    public static class ConnectData {
        private String ip;
        private String chatName;
        private int port;
        private String deviceName;
        private int chatType;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getChatName() {
            return chatName;
        }

        public void setChatName(String chatName) {
            this.chatName = chatName;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getChatType() {
            return chatType;
        }
    }
}
