/*
 * Fetches a user's previous, current and next week predictions from the repository at the same
 * time. It then has the repository reduce the three results to a list of relevant match ids, and
 * passes that list to the callback's onSuccess.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.repository.RepositoryCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AskForUserPredictions(
    private val repository: PredictionRepositoryImpl,
    private val idUser : String,
    private val callback: RepositoryCallback
) {

    suspend fun execute(scope: CoroutineScope ) {
        val previousWeekDeferred = scope.async { repository.getPreviousWeekPredictions(idUser) }
        val currentWeekDeferred = scope.async { repository.getCurrentWeekPredictions(idUser) }
        val nextWeekDeferred = scope.async { repository.getNextWeekPrediction(idUser) }

        // All three async calls start before any await, so the fetches overlap. If any of them
        // throws, await rethrows it and onSuccess is never reached.
        val previousWeekPredictions = previousWeekDeferred.await()
        val currentWeekPredictions = currentWeekDeferred.await()
        val nextWeekPredictions = nextWeekDeferred.await()

        val listOfRelevantPredictions = repository.returnIdOfMatchesWithPredictions(previousWeekPredictions,currentWeekPredictions,
            nextWeekPredictions)
        callback.onSuccess(listOfRelevantPredictions)
    }



}
