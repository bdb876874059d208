/*
 * Carries the fields posted as a message body; only profileImage may be null.
 */
package com.developer.shootrtvsdk.model.apiModel

data class MessageModel(
    val client: String,
    val chat: String,
    val message: String,
    val userName: String,
    val profileImage: String?
)
