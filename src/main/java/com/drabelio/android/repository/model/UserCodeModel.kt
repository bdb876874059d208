/*
 * Pairs a shareable link with the message sent alongside it.
 */
package com.drabelio.android.repository.model

data class UserCodeModel(
        val link: String,
        val shareMessage: String
)
