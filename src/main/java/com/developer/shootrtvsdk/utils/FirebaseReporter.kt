/*
 * Logs SDK analytics events through the FirebaseAnalytics instance obtained for the given context.
 * Each report method builds a fresh Bundle and logs it under one fixed event name: a click
 * carrying the view name, an ad render with no parameters, or an ad error carrying its code.
 */
package com.developer.shootrtvsdk.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseReporter(val context: Context) {
    val firebaseInstance: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun reportClickEvent(viewType: String) {
        val bundle = Bundle()
        bundle.putString("VIEW_NAME", viewType)
        // The view name travels in the VIEW_NAME parameter of a CLICK_EVENT.
        firebaseInstance.logEvent(CLICK_EVENT, bundle)
    }

    fun reportAdEvent() {
        val bundle = Bundle()
        // The bundle is empty, so RENDER_AD_EVENT is logged without parameters.
        firebaseInstance.logEvent(RENDER_AD_EVENT, bundle)
    }

    fun reportAdError(error: Int) {
        val bundle = Bundle()
        // The integer error code from the ad SDK is logged under ERROR_CODE.
        bundle.putInt("ERROR_CODE", error)
        firebaseInstance.logEvent(AD_ERROR_EVENT, bundle)
    }

    companion object {

        const val CLICK_EVENT = "CLICK_EVENT"

        const val RENDER_AD_EVENT = "RENDER_AD_EVENT"
        const val AD_ERROR_EVENT = "AD_ERROR_EVENT"
        const val LOGGED_AVATAR_VIEW = "LOGGED_AVATAR_VIEW"
        const val ANONYMOUS_AVATAR_VIEW = "ANONYMOUS_AVATAR_VIEW"
        const val SEND_MESSAGE_BUTTON = "SEND_MESSAGE_BUTTON"
        const val VIEWERS_VIEW = "VIEWERS_VIEW"
    }

}
