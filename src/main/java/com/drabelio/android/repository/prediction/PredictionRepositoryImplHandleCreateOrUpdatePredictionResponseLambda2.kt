/*
 * Handles an error from creating or updating a prediction: invoking it forwards the given
 * exception to callback.onError.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.repository.RepositoryCallback
import kotlin.coroutines.Continuation

class PredictionRepositoryImplHandleCreateOrUpdatePredictionResponseLambda2(
    private val repository: PredictionRepositoryImpl,
    private val continuation: Continuation<*>,
    private val increasePredictionCounter: kotlin.Boolean,
    private val validate: kotlin.Boolean?,
    private val idUser: String?,
    private val callback: RepositoryCallback<*, Exception>,
) : ((java.lang.Exception) -> Unit) {
    /**
     * Nothing is mapped or wrapped, so the caller sees the original exception.
     */
    override fun invoke(exception: Exception) {
        callback.onError(exception)
    }
}
