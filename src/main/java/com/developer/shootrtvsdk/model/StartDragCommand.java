/*
 * Command that carries only the CHAT_START_DRAG label, with no data and no execution.
 */
package com.developer.shootrtvsdk.model;

public class StartDragCommand implements Command{

    private String command = "CHAT_START_DRAG";

    @Override
    public String getCommand() {
        return "CHAT_START_DRAG";
    }
}
