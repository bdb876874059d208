/*
 * Loads the current user's ranking: a local ranking step runs first, then two remote ranking
 * requests run at the same time, and setupRanking merges their results for callback.onSuccess.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.repository.RepositoryCallback
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun PredictionRepositoryImpl.loadRankingForUser(filter: String, callback: RepositoryCallback) =
    coroutineScope {
        // With no local user, nothing is loaded and the callback is never called.
        val currentUser = localUserDataSource.getLocalUser() ?: return@coroutineScope
        // Throws if the user has no uuid.
        val idUser = currentUser.uuid!!

        getLocalPredictionsRanking(idUser, filter, callback)

        // ranking type 1: friends
        val deferredFirstRanking = async {
            getRanking(currentUser.uuid!!, filter, 1) {
                callback.onError(it)
            }
        }
        // ranking type 2: all users
        val deferredSecondRanking = async {
            getRanking(currentUser.uuid!!, filter, 2) {
                callback.onError(it)
            }
        }

        // Suspends until both requests finish.
        callback.onSuccess(setupRanking(deferredFirstRanking.await(), deferredSecondRanking.await()))
    }
