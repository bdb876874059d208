/*
 * Fluent builder that creates a ShootrTVView and passes the API key and chat id to it as fragment
 * arguments under fixed keys.
 */
package com.developer.shootrtvsdk.utils

import android.os.Bundle
import com.developer.shootrtvsdk.ui.ShootrTVView

data class ShootrTVViewBuilder(private var apiKey: String? = null,
                               private var chatId: String? = null) {

    fun apiKey(apiKey: String) = apply { this.apiKey = apiKey }
    fun chatId(chatId: String) = apply { this.chatId = chatId }

    fun build(): ShootrTVView {

        val bundle = Bundle()
        // A value that was never set is stored as null under its key.
        bundle.putString("apiKey", apiKey)
        bundle.putString("chatId", chatId)

        val shootrTVView = ShootrTVView()
        shootrTVView.arguments = bundle

        return shootrTVView
    }
}
