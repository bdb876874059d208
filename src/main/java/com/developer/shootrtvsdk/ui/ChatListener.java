/*
 * Full-screen enter and exit callbacks, passed to showChannel and showChat.
 */
package com.developer.shootrtvsdk.ui;

public interface ChatListener {

    void onEnterFullScreen();

    void onExitFullScreen();
}
