/*
 * Declares the prediction data contract: pending matches per tournament, a user's predictions by
 * week, rankings, and creating, updating and deleting a single prediction. Every method returns
 * Unit and hands its result or failure to a RepositoryCallback, whose error type is either
 * Exception or String.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.MatchModel
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.repository.model.PredictionRankingModel
import com.drabelio.android.repository.model.TournamentInfoModel
import com.drabelio.android.repository.model.UserPredictionsModel

interface PredictionRepository {
    companion object {
        /**
         * Filter strings held in the interface's companion. getRankingForUser takes its filter as
         * a plain String, so nothing restricts it to these values.
         */
        const val GLOBAL_FILTER = "GLOBAL"
        const val CURRENT_WEEK_FILTER = "CURRENT_WEEK"
        const val LAST_WEEK_FILTER = "LAST_WEEK"
    }

    fun getPendingPredictions(callback: RepositoryCallback<Map<TournamentInfoModel, List<MatchModel>>, Exception>)

    fun getLocalPendingPredictions(callback: RepositoryCallback<Map<TournamentInfoModel, List<MatchModel>>, Exception>)

    fun getCurrentAndNextWeekPredictions(idUser: String, callback: RepositoryCallback<UserPredictionsModel, Exception>)

    fun getPreviousWeekPredictions(idUser: String, callback: RepositoryCallback<List<PredictionModel>, Exception>)

    fun getRankingForUser(
        filter: String,
        callback: RepositoryCallback<PredictionRankingModel, Exception>
    )

    /**
     * Identifies the match by a String id and reports errors as a String, unlike the Long ids and
     * Exception errors of the write methods.
     */
    fun getLocalPrediction(
        idMatch: String,
        callback: RepositoryCallback<PredictionModel, String>
    )

    fun getCurrentAndNextWeekPredictionsFromLocal(callback: RepositoryCallback<UserPredictionsModel, Exception>)

    fun getLocalPredictionsWithState(callback: RepositoryCallback<Map<String, Int>, String>)

    fun updatePrediction(
        idUser: String,
        idMatch: Long,
        localScore: Int,
        visitorScore: Int,
        callback: RepositoryCallback<PredictionModel, Exception>
    )

    fun deletePrediction(
        idUser: String,
        idMatch: Long,
        callback: RepositoryCallback<Unit, Exception>
    )

    fun createPrediction(
        idUser: String,
        idMatch: Long,
        localScore: Int,
        visitorScore: Int,
        validate: Boolean,
        callback: RepositoryCallback<PredictionModel, Exception>
    )

    fun askForUserPredictions(idUser: String, callback: RepositoryCallback<List<Long>, String>)
}
