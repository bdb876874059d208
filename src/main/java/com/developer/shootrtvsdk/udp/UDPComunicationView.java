/*
 * Callbacks through which UDPClientHandler passes decoded remote commands to the chat UI.
 */
package com.developer.shootrtvsdk.udp;

public interface UDPComunicationView {

    void toggleChat();
    void dragChat(float dx, float dy, int dragEvent);
    void swipeChat(String direction);
    void forwardMessage(String message);
}
