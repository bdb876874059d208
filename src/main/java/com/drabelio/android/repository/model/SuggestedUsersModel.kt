/*
 * Groups user rankings into a friends list and a suggested-users list.
 */
package com.drabelio.android.repository.model

data class SuggestedUsersModel(
    val friends: List<UserRankingModel>,
    val suggested: List<UserRankingModel>
)
