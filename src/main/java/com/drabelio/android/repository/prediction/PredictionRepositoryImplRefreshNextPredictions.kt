/*
 * Reloads the user's upcoming predictions from remote using the "next" selector.
 */
package com.drabelio.android.repository.prediction

internal suspend fun PredictionRepositoryImpl.refreshNextPredictions(idUser: String) =
    getPredictionsFromRemote(idUser, "next")
