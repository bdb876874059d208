/*
 * Profile-edit payload; image and email are nullable, every other field is required.
 */
package com.drabelio.android.repository.model

data class UserEditParams(
        val uuid: String,
        val name: String,
        val since: Long,
        val idTeam: Int,
        val image: ImageModel?,
        val email: String?
)
