/*
 * Reloads the user's current predictions from remote using the "current" selector.
 */
package com.drabelio.android.repository.prediction

internal suspend fun PredictionRepositoryImpl.refreshCurrentPredictions(idUser: String) =
    getPredictionsFromRemote(idUser, "current")
