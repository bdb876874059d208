/*
 * Command labelled TV_CONNECTED whose CommandData holds one boolean connection state. It
 * implements only Command and has no execCommand, so it just carries the value to whatever reads
 * it.
 */
package com.developer.shootrtvsdk.model;

public class TvConnectedCommand implements Command{


    private String command = "TV_CONNECTED";

    private CommandData commandData;

    public static class CommandData{

        private boolean state;

        public boolean getState() {
            return state;
        }

        public void setState(boolean connected) {
            this.state = connected;
        }
    }

    public CommandData getCommandData(){
        return  commandData;
    }

    public void setCommandData(CommandData commandData){
        this.commandData = commandData;
    }

    @Override
    public String getCommand() {
        return "TV_CONNECTED";
    }
}
