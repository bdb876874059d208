/*
 * Pairs a ranking position with the ranked user's data.
 */
package com.drabelio.android.api.entityModel

data class MeuUserRankingEntity(
    val pos: Int,
    val user: UserRankingEntity
) {
    companion object {
        /**
         * The constructor never applies this value to pos on its own.
         */
        const val DEFAULT_POSITION = -1
    }
}
