/*
 * Declares the analytics reporting calls the app makes for updates, promo videos, clicks, chat
 * entry and match taps. The companion constants give the event names, parameter keys and values
 * that implementations and callers share, so both sides use the same strings.
 */
package com.drabelio.android.utils

interface FirebaseUtils {
    fun reportUpdateLinkClickedEvent(updateNewId: Long)
    fun reportUpdateMarkAsReadClickedEvent(updateNewId: Long)
    fun reportStartVideoGoalEvent(from: String)
    fun reportShowPromoVideoEvent(videoType: String)
    fun reportPromoVideoCompleted(videoType: String)
    fun reportClickEvent(clickedView: String)
    fun reportEnterChatEvent(from: String)
    fun reportMatchClickedEvent(matchState: String)
    fun reportMatchLongClickedEvent(matchState: String)

    companion object {
        // Keys and events for the update-news announcements, used with
        // reportUpdateLinkClickedEvent and reportUpdateMarkAsReadClickedEvent.
        const val ANNOUNCEMENT_ID = "ANNOUNCEMENT_ID"
        const val ANNOUNCEMENT_LINK_EVENT = "ANNOUNCEMENT_LINK_EVENT"
        const val ANNOUNCEMENT_OK_EVENT = "ANNOUNCEMENT_OK_EVENT"
        const val FROM_FLOATING_BUTTON = "FROM_FLOATING_BUTTON"
        const val FROM_SIDE_MENU = "FROM_SIDE_MENU"
        const val FROM_PLAY_OFFS = "PLAYOFF"
        const val FROM_MATCH_DETAIL = "MATCH_DETAIL"
        const val FROM_FIXTURE = "FIXTURE"
        const val ENTER_CHAT_EVENT = "ENTER_CHAT_EVENT"
        const val FROM_PARAM = "FROM"
        const val VIDEO_HIGHLIGHT_EVENT = "VIDEO_HIGHLIGHT_EVENT"
        // Match-state labels of the kind passed as the matchState argument of
        // reportMatchClickedEvent and reportMatchLongClickedEvent.
        const val MATCH_STATE_PLAYING = "PLAYING"
        const val MATCH_STATE_BREAK = "BREAK"
        const val MATCH_STATE_NOT_STARTED = "NOT_STARTED"
        const val MATCH_STATE_FINISHED = "FINISHED"
        const val MATCH_STATE_OTHER = "OTHER"

        // Promo-video sources, events and video types, of the kind passed to the promo video
        // reporting calls.
        const val FROM_PROMO_VIDEO = "FROM_PROMO_VIDEO"
        const val FROM_PROMO_BUTTON = "FROM_PROMO_BUTTON"
        const val PROMO_VIDEO_COMPLETED_EVENT = "PROMO_VIDEO_COMPLETED_EVENT"
        const val SHOW_PROMO_VIDEO_EVENT = "SHOW_PROMO_VIDEO_EVENT"
        const val CLOSE_PROMO_VIDEO = "CLOSE_PROMO_VIDEO"
        const val GOLES_CLICK_EVENT = "GOLES_CLICK_EVENT"
        const val GOLES_MATCH_CLICK_EVENT = "MATCH_CLICK_EVENT"
        const val GOLES_MATCH_LONG_CLICK_EVENT = "MATCH__LONG_CLICK_EVENT"
        const val GOLES_PREDICTION_NOT_NOW = "GOLES_PREDICTION_NOT_NOW"
        const val CHAT_VIDEO_TYPE = "CHAT_PROMO_VIDEO"
    }
}
