/*
 * Callback-based lookups of one user's predictions by week window.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.repository.model.UserPredictionsModel

interface PublicPredictionRepository {
    /**
     * Delivers one combined model for this week and next; the callback's error type is Exception.
     */
    fun getCurrentAndNextWeekPredictions(
        idUser: String,
        callback: RepositoryCallback<UserPredictionsModel, Exception>
    )

    /**
     * Returns a plain list, unlike the grouped model of the other lookup.
     */
    fun getPreviousWeekPredictions(
        idUser: String,
        callback: RepositoryCallback<List<PredictionModel>, Exception>
    )
}
