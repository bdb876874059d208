/*
 * Command labelled ON_UPDATE_BUTTON_POSITION whose CommandData carries a position string. It
 * implements only Command, so it carries the value without acting on a listener.
 */
package com.developer.shootrtvsdk.model;

public class UpdateButtonPositionCommand implements Command {

    private String command = "ON_UPDATE_BUTTON_POSITION";

    private CommandData commandData;

    public static class CommandData{
        private String position;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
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
        return "ON_UPDATE_BUTTON_POSITION";
    }

}
