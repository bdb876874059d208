/*
 * Loads a user's current-week and next-week predictions, passing the callback to
 * getLocalPredictions first, then fetching both weeks remotely in parallel and sending their
 * mapped combination to onSuccess.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.api.entityModel.UserPredictionsEntity
import com.drabelio.android.repository.RepositoryCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun PredictionRepositoryImpl.loadCurrentAndNextWeekPredictions(repositoryScope: CoroutineScope, callback: RepositoryCallback, idUser: String) {
    getLocalPredictions(callback)
    // Both requests start before either await, so they run concurrently; remote errors go to
    // callback.onError.
    val currentWeek = repositoryScope.async {
        getPredictionsFromRemote(idUser, WeekTypeConstants.CURRENT) { callback.onError(it) }
    }
    val nextWeek = repositoryScope.async {
        getPredictionsFromRemote(idUser, WeekTypeConstants.NEXT) { callback.onError(it) }
    }

    val currentWeekPrediction = currentWeek.await()
    val nextWeekPrediction = nextWeek.await()

    // Current week comes first, then next week.
    val result = UserPredictionsEntity(currentWeekPrediction, nextWeekPrediction)
    callback.onSuccess(mapper.mapUserPredictionEntity(result))
}
