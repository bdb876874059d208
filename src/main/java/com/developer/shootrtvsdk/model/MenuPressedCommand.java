/*
 * Message with no payload, reported as OPEN_MENU; it has no execute step.
 */
package com.developer.shootrtvsdk.model;

public class MenuPressedCommand implements Command {
    private String command = OPEN_MENU;

    public MenuPressedCommand(){

    }

    @Override
    public String getCommand() {
        return OPEN_MENU;
    }

}
