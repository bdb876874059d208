/*
 * Holds one user's ranking row as Gson reads it; the short keys wPredDone, lwPredDone and
 * totalPredDone map to clearer property names.
 */
package com.drabelio.android.api.entityModel

import com.google.gson.annotations.SerializedName

data class UserRankingEntity(
    val uuid: String?,
    val name: String?,
    val predDone: Int? = 0,
    val predPending: Int?,
    val rate: Int?,
    val level: Int?,
    val points: Int?,
    val image: String?,
    @SerializedName("wPredDone")
    val weeklyPredictionsDone: Int?,
    @SerializedName("lwPredDone")
    val lastWeekPredictionsDone: Int?,
    @SerializedName("totalPredDone")
    val totalPredictionsDone: Int?
)
