/*
 * Requests the user's "current" week predictions through the shared outer object and sends remote
 * errors to its callback's onError.
 */
package com.drabelio.android.repository.prediction

class GetCurrentWeekPredictions(private val outer: GetCurrentAndNextWeekPredictions) {

    suspend fun execute(): Map<String, Pair<String, String>> {
        return outer.repository.getPredictionsFromRemote(outer.idUser,"current") { error ->
            outer.callback.onError(error)
        }
    }
}
