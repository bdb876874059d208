/*
 * Command for the TOGGLE label. getCommand returns "TOGGLE" whatever setCommand stores.
 */
package com.developer.shootrtvsdk.model;

public class VisibilityCommandMessage implements Command {

    private String command;

    public void setCommand(String command){
        this.command = command;
    }


    @Override
    public String getCommand() {
        return "TOGGLE";
    }
}
