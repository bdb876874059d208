/*
 * Requests the user's "next" week predictions through the shared outer object and sends remote
 * errors to its callback's onError.
 */
package com.drabelio.android.repository.prediction

class GetNextWeekPredictions(private val outer: GetCurrentAndNextWeekPredictions) {

    suspend fun execute(): Map<String, Pair<String, String>> {
        return outer.repository.getPredictionsFromRemote(outer.idUser, "next") { error ->
            outer.callback.onError(error)
        }
    }
}
