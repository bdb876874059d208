/*
 * Command that, when executed, asks a WebActionsListener to enter full screen. Its CommandData
 * carries a boolean state, but execCommand does not read it, so onFullScreen is called whatever
 * that state holds.
 */
package com.developer.shootrtvsdk.model;

import com.developer.shootrtvsdk.ui.widget.WebActionsListener;

public class SetFullScreenCommand implements ExecutableCommand{


    private String command = "FULLSCREEN";

    private CommandData commandData;

    public CommandData getCommandData(){
        return  commandData;
    }

    public void setCommandData(CommandData commandData){
        this.commandData = commandData;
    }

    @Override
    public void execCommand(WebActionsListener webActionListener) {
        webActionListener.onFullScreen();
    }

    @Override
    public String getCommand() {
        return "FULLSCREEN";
    }


    public static class CommandData{

        private boolean state;

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }

}
