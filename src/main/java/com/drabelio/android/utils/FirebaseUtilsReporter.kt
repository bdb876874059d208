/*
 * Sends analytics events to Firebase Analytics, one method per user action. Each method packs the
 * one value it receives into a new Bundle under a fixed key and logs it under a fixed event name.
 * All logging goes through the single FirebaseAnalytics instance the reporter holds. The methods
 * share no other state and need no call order.
 */
package com.drabelio.android.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseUtilsReporter(context: Context): FirebaseUtils {

    /**
     * Fetched once from the given context when the reporter is built, and every report method logs
     * through it.
     */
    private val firebaseInstance = FirebaseAnalytics.getInstance(context)


    override fun reportStartVideoGoalEvent(from: String) {
        val bundle = Bundle()
        bundle.putString("FROM", from)
        firebaseInstance.logEvent("VIDEO_HIGHLIGHT_EVENT", bundle)
    }

    override fun reportShowPromoVideoEvent(videoType: String) {
        val bundle = Bundle()
        bundle.putString("VIDEO_TYPE", videoType)
        firebaseInstance.logEvent("SHOW_PROMO_VIDEO_EVENT", bundle)
    }

    override fun reportPromoVideoCompleted(videoType: String) {
        val bundle = Bundle()
        bundle.putString("VIDEO_TYPE", videoType)
        firebaseInstance.logEvent("PROMO_VIDEO_COMPLETED_EVENT", bundle)
    }

    override fun reportMatchClickedEvent(matchState: String) {
        val bundle = Bundle()
        bundle.putString("MATCH_STATE", matchState)
        firebaseInstance.logEvent("MATCH_CLICK_EVENT", bundle)
    }

    override fun reportMatchLongClickedEvent(matchState: String) {
        val bundle = Bundle()
        bundle.putString("MATCH_STATE", matchState)
        firebaseInstance.logEvent("MATCH__LONG_CLICK_EVENT", bundle)
    }

    override fun reportEnterChatEvent(from: String) {
        val bundle = Bundle()
        bundle.putString("FROM", from)
        firebaseInstance.logEvent("ENTER_CHAT_EVENT", bundle)
    }

    /**
     * The clicked view's name travels under VIEW_NAME, so one event name covers clicks on any
     * view.
     */
    override fun reportClickEvent(clickedView: String) {
        val bundle = Bundle()
        bundle.putString("VIEW_NAME", clickedView)
        firebaseInstance.logEvent("GOLES_CLICK_EVENT", bundle)
    }

    /**
     * The two announcement events carry the id with putLong rather than putString, under the same
     * ANNOUNCEMENT_ID key.
     */
    override fun reportUpdateMarkAsReadClickedEvent(updateNewId: Long) {
        val bundle = Bundle()
        bundle.putLong("ANNOUNCEMENT_ID", updateNewId)
        firebaseInstance.logEvent("ANNOUNCEMENT_OK_EVENT", bundle)
    }

    override fun reportUpdateLinkClickedEvent(updateNewId: Long) {
        val bundle = Bundle()
        bundle.putLong("ANNOUNCEMENT_ID", updateNewId)
        firebaseInstance.logEvent("ANNOUNCEMENT_LINK_EVENT", bundle)
    }
}
