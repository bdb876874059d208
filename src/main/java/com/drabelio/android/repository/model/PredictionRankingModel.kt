/*
 * Groups user rankings into a friends list and an all-users list.
 */
package com.drabelio.android.repository.model

data class PredictionRankingModel(
    val friends: List<UserRankingModel>,
    val all: List<UserRankingModel>
)
