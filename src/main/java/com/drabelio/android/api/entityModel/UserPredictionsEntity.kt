/*
 * Holds a user's predictions for the current and next week, read from the currentW and nextW keys.
 */
package com.drabelio.android.api.entityModel

import com.google.gson.annotations.SerializedName

data class UserPredictionsEntity(
    @SerializedName("currentW")
    val currentWeekPredictions: List<PredictionEntity>,
    @SerializedName("nextW")
    val nextWeekPredictions: List<PredictionEntity>
)
