/*
 * Handles a successful response to creating or updating a prediction. It casts the result to
 * ApiResult.Success holding a PredictionEntity, maps that through the repository's mapper and
 * passes the model to callback.onSuccess.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.PredictionEntity
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.PredictionModel
import kotlin.coroutines.Continuation

class PredictionRepositoryImplHandleCreateOrUpdatePredictionResponseLambda1(
    private val apiResult: ApiResult<*>,
    private val repository: PredictionRepositoryImpl,
    private val continuation: Continuation<*>,
    private val increasePredictionCounter: kotlin.Boolean,
    private val validate: kotlin.Boolean?,
    private val idUser: String?,
    private val callback: RepositoryCallback<PredictionModel, Exception>,
) : (() -> Unit) {
    override fun invoke() {
        // A result that is not a Success, or any other payload type, makes the cast throw before
        // the callback runs.
        val prediction = repository.mapper.mapPredictionEntity(
            (apiResult as ApiResult.Success<*>).data as PredictionEntity
        )
        callback.onSuccess(prediction)
    }
}
