/*
 * Fetches a user's prediction weeks from the remote data source on a background coroutine and
 * reports the outcome through a RepositoryCallback. The current-and-next query makes two requests
 * one after the other and puts both lists into one UserPredictionsEntity before mapping. The
 * previous-week query maps a single list. Callbacks are invoked on an IO dispatcher thread, so
 * callers that update views must switch threads themselves.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.UserPredictionsEntity
import com.drabelio.android.dataSource.prediction.PredictionDataSource
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.EntityMapper
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.repository.model.UserPredictionsModel
import com.drabelio.annotations.Remote

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Another user's predictions, always read from the server and never cached.
 */
class RemotePublicPredictionRepository @Inject constructor(
    @Remote private val remotePredictionDataSource: PredictionDataSource,
    private val mapper: EntityMapper
) : PublicPredictionRepository {

    /**
     * One scope serves every call on this instance, and each launch runs on the IO dispatcher's
     * pool.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun getCurrentAndNextWeekPredictions(
        idUser: String,
        callback: RepositoryCallback<UserPredictionsModel, Exception>
    ) {
        scope.launch {
            val current = remotePredictionDataSource.getPredictions(idUser, PredictionDataSource.CURRENT_WEEK)
            val next = remotePredictionDataSource.getPredictions(idUser, PredictionDataSource.NEXT_WEEK)
            // If both requests fail, the current week's error is reported and onError is called
            // once. If neither result is an Error and they are not both Success, no callback runs.
            when {
                current is ApiResult.Error -> callback.onError(current.exception)
                next is ApiResult.Error -> callback.onError(next.exception)
                current is ApiResult.Success && next is ApiResult.Success -> callback.onSuccess(
                    mapper.mapUserPredictionEntity(UserPredictionsEntity(current.data, next.data))
                )
            }
        }
    }

    override fun getPreviousWeekPredictions(
        idUser: String,
        callback: RepositoryCallback<List<PredictionModel>, Exception>
    ) {
        scope.launch {
            // A null result from the data source is skipped by ?.let, so neither callback is
            // invoked.
            remotePredictionDataSource.getPredictions(idUser, PredictionDataSource.PREVIOUS_WEEK)?.let {
                when (it) {
                    is ApiResult.Success -> callback.onSuccess(mapper.mapPredictionEntities(it.data))
                    is ApiResult.Error -> callback.onError(it.exception)
                }
            }
        }
    }
}
