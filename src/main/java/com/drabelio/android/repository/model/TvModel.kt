/*
 * Broadcast channel entry whose type is one of the companion codes, defaulting to NOT_CONFIRMED
 * (0).
 */
package com.drabelio.android.repository.model

data class TvModel(
        val name: String? = "",
        val type: Int? = NOT_CONFIRMED
) {
    companion object {
        const val NOT_CONFIRMED = 0
        const val FREE = 1
        const val PAID = 2
    }
}
