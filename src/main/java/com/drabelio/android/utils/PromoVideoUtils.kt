/*
 * Tracks in private shared preferences whether the promo video should appear. It shows only until
 * the chat has been visited or the promo has been shown MAX_PROMO_VIEWS times. Callers report each
 * showing and the first chat visit through the store methods, and shouldShowPromo reads those
 * values back.
 */
package com.drabelio.android.utils

import android.content.Context
import android.content.SharedPreferences

class PromoVideoUtils(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun shouldShowPromo(): Boolean {
        return !hasVisitedChat() && timesShown < MAX_PROMO_VIEWS
    }

    private val timesShown: Int
        get() = sharedPreferences.getInt(TIMES_SHOWN, 0)

    fun storePromoShown() {
        val currentValue = sharedPreferences.getInt(TIMES_SHOWN, 0)

        // Caps the stored count at MAX_PROMO_VIEWS. Because commit writes synchronously, the next
        // check already sees the new count.
        if (currentValue < MAX_PROMO_VIEWS)
            sharedPreferences.edit().putInt(TIMES_SHOWN, currentValue + 1).commit()
    }

    fun storeChatHasBeenVisted() {
        val chatHasBeenVisted = sharedPreferences.getBoolean(CHAT_HAS_BEEN_VISITED, false)

        if (!chatHasBeenVisted) {
            sharedPreferences.edit().putBoolean(CHAT_HAS_BEEN_VISITED, true).commit()
        }
    }

    private fun hasVisitedChat(): Boolean {
        return sharedPreferences.getBoolean(CHAT_HAS_BEEN_VISITED, false)
    }

    companion object {
        private const val TIMES_SHOWN = "TIMES_SHOWN"
        private const val CHAT_HAS_BEEN_VISITED = "CHAT_HAS_BEEN_VISITED"

        private const val PREFERENCES_NAME = "promo_video_preferences"
        private const val MAX_PROMO_VIEWS = 1
    }
}
