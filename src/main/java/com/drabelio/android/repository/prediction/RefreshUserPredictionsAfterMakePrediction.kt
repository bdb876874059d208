/*
 * Refreshes subscriber predictions when the user is a subscriber, then the regular predictions,
 * then calls successCallback.
 */
package com.drabelio.android.repository.prediction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun PredictionRepositoryImpl.refreshUserPredictionsAfterMakePrediction(scope: CoroutineScope, idUser: String, successCallback: () -> Unit) {
    // Subscribers get their subscriber predictions refreshed first
    if (userIsSubscriber()) {
        // Each async is awaited at once, so the two refreshes run one after another rather than in
        // parallel.
        scope.async {
            refreshSubscriberPredictions()
        }.await()
    }

    scope.async {
        refreshPredictions()
    }.await()

    // Reached only if both refreshes finish, because await rethrows any failure from its refresh.
    successCallback()
}
