/*
 * Describes a duel between two ranked users, each with a prediction, plus a bet, a state number
 * and the winner id; SerializedName maps the JSON keys to these names.
 */
package com.drabelio.android.api.entityModel

import com.google.gson.annotations.SerializedName

data class DuelEntity(
    val idDuel: Int,
    @SerializedName("userPrediction")
    val challengerUserPrediction: PredictionEntity,
    @SerializedName("userPredictionChallenged")
    val challengedUserPrediction: PredictionEntity?,
    @SerializedName("user")
    val challengerUser: UserRankingEntity,
    @SerializedName("userChallenged")
    val challengedUser: UserRankingEntity,
    @SerializedName("uuidUserWinner")
    val winnerId: String?,
    val bet: String,
    val state: Int,
)
