/*
 * Holds a user's point totals, level and weekly prediction counts as read from JSON, with two
 * counts mapped from differently named keys.
 */
package com.drabelio.android.api.entityModel

import com.google.gson.annotations.SerializedName

data class UserStatsEntity(
    val lastUpdate: Long,
    val currentWeekPoints: Long,
    val lastWeekPoints: Long,
    val topWeekPoints: Long,
    val level: Long,
    val totalPoints: Long,
    @SerializedName("wPredDone")
    val weeklyPredictionsDone: Long,
    @SerializedName("wPredExtraCredit")
    val extraPredictionsDone: Long
)
