/*
 * Declares the shared set of command names passed between the web view and the SDK. It also
 * declares getCommand, which each message type implements to report its name.
 */
package com.developer.shootrtvsdk.model;

public interface Command {
    /**
     * Comandos para comunicacion entre el webview y el sdk
     */
    String SHOW_CHANNEL = "SHOW_CHANNEL";//iniciar el canal
    String SHOW_CHAT = "SHOW_CHAT";//iniciar el chat
    String UPDATE_VIEWERS = "UPDATE_VIEWERS";
    String CLOSE_WEBVIEW = "CLOSE_WEBVIEW";
    String CHANGE_CHAT = "CHANGE_CHAT";
    String FULLSCREEN = "FULLSCREEN";
    /**
     * Unlike most constants here, these two values do not match their constant names:
     * FULL_CHAT_STATE holds FULL and COLLAPSED_CHAT_STATE holds COLLAPSED.
     */
    String FULL_CHAT_STATE = "FULL";
    String COLLAPSED_CHAT_STATE = "COLLAPSED";
    String TOGGLE = "TOGGLE";
    String TV_CONNECTED = "TV_CONNECTED";
    String UPDATE_USER = "UPDATE_USER";
    String CHAT_ENABLED = "CHAT_ENABLED";
    String CHAT_START_DRAG = "CHAT_START_DRAG";
    String DRAG_CHAT = "DRAG_CHAT";
    String SWIPE_CHAT = "SWIPE_CHAT";
    String CHAT_END_DRAG = "CHAT_END_DRAG";
    String AUTOHIDE = "AUTOHIDE";
    String DISCOVER = "DISCOVER";
    String FORWARD = "FORWARD";
    String OPEN_NEW_WEBVIEW = "OPEN_NEW_WEBVIEW";
    String ON_FULLSCREEN = "ON_FULLSCREEN";
    String ON_MENU_CLOSED = "ON_MENU_CLOSED";
    String ON_MOVE_CHAT = "ON_MOVE_CHAT";
    String FORCE_END_SESSION = "FORCE_END_SESSION";
    String FORCE_START_SESSION = "FORCE_START_SESSION";
    /**
     * The only lowercase value in this set, so exact string comparisons against it must keep that
     * case.
     */
    String CONNECT = "connect";
    String OPEN_MENU = "OPEN_MENU";
    String SHOOTR_VISIBILITY = "SHOOTR_VISIBILITY";
    String SESSION_STARTED = "SESSION_STARTED";
    String SESSION_ENDED = "SESSION_ENDED";
    String SEND_WEBVIEW_SHOT = "SEND_WEBVIEW_SHOT";
    String REPORT_PROBLEM = "REPORT_PROBLEM";
    String ON_SWIPE ="ON_SWIPE";
    String FORWARD_TO_NETWORK ="FORWARD_TO_NETWORK";
    String FORWARD_TO_MAIN_VIEW ="FORWARD_TO_MAIN_VIEW";
    String ON_UPDATE_BUTTON_POSITION ="ON_UPDATE_BUTTON_POSITION";

    /**
     * Each implementation shown returns a fixed constant here, independent of any stored command
     * field.
     */
    String getCommand();
}
