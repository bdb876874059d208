/*
 * Carries user data with non-null identity fields, a numeric team id, and optional image and
 * email.
 */
package com.drabelio.android.api.entityModel

data class UserParams(
    val uuid: String,
    val name: String,
    val since: Long,
    val idTeam: Int,
    val image: ImageEntity?,
    val email: String?
)
