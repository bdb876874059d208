/*
 * Public contract of the embeddable view: initialise with a video id, show a channel or chat,
 * toggle visibility and forward host lifecycle calls.
 */
package com.developer.shootrtvsdk.ui;

public interface ShootrView {
    void reload();

    void showChannel(String channelName, ChatListener chatListener);

    void init(String idClientVideo);

    void showChat(String chatId, ChatListener chatListener);

    void setVisibility(boolean visibilityGone);

    void onPause();

    void onResume();

    void onDestroy();
}
