/*
 * Pairs current-week and next-week prediction lists, each empty unless supplied.
 */
package com.drabelio.android.repository.model

data class UserPredictionsModel(val currentWeekPredictions: List<PredictionModel> = emptyList(),
                                val nextWeekPredictions: List<PredictionModel> = emptyList())
