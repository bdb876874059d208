/*
 * Immutable data class holding two lists of UserRankingEntity: friends and suggested.
 */
package com.drabelio.android.api.entityModel

data class SuggestedUsersEntity(
    val friends: List<UserRankingEntity>,
    val suggested: List<UserRankingEntity>,
)
