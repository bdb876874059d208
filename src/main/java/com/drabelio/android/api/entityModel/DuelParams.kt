/*
 * Groups a match id, the challenged user's uuid and a bet string.
 */
package com.drabelio.android.api.entityModel

data class DuelParams(
    val idMatch: Long,
    val uuidChallenged: String,
    val bet: String
)
