/*
 * Immutable data class with two required strings, link and message.
 */
package com.drabelio.android.api.entityModel

data class UserCodeEntity(
    val link: String,
    val message: String,
)
