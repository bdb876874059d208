/*
 * Message with no payload that reports the lowercase CONNECT name; it holds no command field.
 */
package com.developer.shootrtvsdk.model;

public class NewClientCommandMessage implements Command {

    public NewClientCommandMessage() {

    }

    @Override
    public String getCommand() {
        return CONNECT;
    }
}
