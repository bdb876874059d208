/*
 * Fetches and changes a user's match predictions and prediction rankings through
 * PredictionApiService, turning each Retrofit response into an ApiResult. Every public method
 * awaits the service's deferred call inside safeApiCall with the same "error" message. It then
 * maps a successful response to Success and a failed one to Error. The read methods wrap only the
 * HTTP status message in an IOException, while create, update and delete build the error through
 * ApiErrorUtils from the status code, error body and message.
 */
package com.drabelio.android.dataSource.prediction

import com.drabelio.android.api.ApiErrorUtils
import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.PredictionApiService
import com.drabelio.android.api.entityModel.MatchPredictionEntity
import com.drabelio.android.api.entityModel.PredictionEntity
import com.drabelio.android.api.entityModel.PredictionParams
import com.drabelio.android.api.entityModel.PredictionRankingEntity
import com.drabelio.android.dataSource.safeApiCall

import java.io.IOException

import javax.inject.Inject

import retrofit2.Response

/**
 * Holds no state besides the injected service, so each call stands on its own and the methods can
 * be called in any order.
 */
class RemotePredictionDataSource @Inject constructor(
    private val predictionApiService: PredictionApiService
    ) : PredictionDataSource {

    /**
     * Both id and filter go to the service unchanged. A non-2xx reply becomes an Error carrying
     * only response.message(), so the error body is never read here.
     */
    override suspend fun getPredictions(
        id: String,
        filter: String
    ): ApiResult<List<PredictionEntity>> {
        return safeApiCall(
            call = {
                val response = predictionApiService.getUserPredictionsAsync(id, filter).await()

                if (response.isSuccessful) {
                    ApiResult.Success(response.body()!!)
                } else {
                    ApiResult.Error(IOException(response.message()))
                }
            },
            errorMessage = "error"
        )
    }

    /**
     * The match id and both scores travel in PredictionParams, while validate is passed to the
     * service as a separate argument rather than inside the params.
     */
    override suspend fun createPrediction(
        idUser: String,
        idMatch: Long,
        localScore: Int,
        visitorScore: Int,
        validate: Boolean
    ): ApiResult<PredictionEntity> {

        return safeApiCall(
            call = {
                val params = PredictionParams(idMatch, localScore, visitorScore)
                val response =
                    predictionApiService.createPredictionAsync(idUser, params, validate).await()
                return@safeApiCall handleCreateOrUpdatePredictionResponse(response)
            },
            errorMessage = "error"
        )
    }

    /**
     * Builds the same request shape as createPrediction but has no validate flag. It shares the
     * same mapper, so success and error handling are identical for both.
     */
    override suspend fun updatePrediction(
        idUser: String,
        idMatch: Long,
        localScore: Int,
        visitorScore: Int
    ): ApiResult<PredictionEntity> {

        return safeApiCall(
            call = {
                val params = PredictionParams(idMatch, localScore, visitorScore)
                val response =
                    predictionApiService.updatePredictionAsync(idUser, params).await()
                return@safeApiCall handleCreateOrUpdatePredictionResponse(response)
            },
            errorMessage = "error"
        )
    }

    override suspend fun deletePrediction(
        idUser: String,
        idMatch: Long
    ): ApiResult<Unit> {
        return safeApiCall(
            call = {
                val response =
                    predictionApiService.deletePredictionAsync(idUser, idMatch).await()

                if (response.isSuccessful) {
                    // A 204 No Content reply, which Retrofit gives a null body, is reported as
                    // success with Unit rather than reading the body.
                    ApiResult.Success(Unit)
                } else {
                    // Unlike the read methods, this failure path keeps the status code and error
                    // body, so the resulting exception can reflect the server's error payload and
                    // not just the status text.
                    val apiException = ApiErrorUtils.getApiException(
                        response.code(),
                        response.errorBody(),
                        response.message()
                    )
                    ApiResult.Error(apiException)
                }
            },
            errorMessage = "error"
        )
    }

    /**
     * Maps a create or update reply: a 2xx gives Success with the parsed entity, and anything else
     * gives Error. It is not wrapped in safeApiCall itself and runs inside the callers'
     * safeApiCall blocks.
     */
    private fun handleCreateOrUpdatePredictionResponse(
        response: Response<PredictionEntity>
    ): ApiResult<PredictionEntity> {
        return if (response.isSuccessful) {
            ApiResult.Success(response.body()!!)

        } else {
            val apiException = ApiErrorUtils.getApiException(
                response.code(),
                response.errorBody(),
                response.message()
            )
            ApiResult.Error(apiException)
        }
    }

    /**
     * Follows the same read pattern as getPredictions but takes no filter argument.
     */
    override suspend fun getMatchPredictions(idUser: String): ApiResult<List<MatchPredictionEntity>> {
        return safeApiCall(
            call = {
                val response = predictionApiService.getMatchPredictionAsync(idUser).await()

                if (response.isSuccessful) {
                    ApiResult.Success(response.body()!!)
                } else {
                    ApiResult.Error(IOException(response.message()))
                }
            },
            errorMessage = "error"
        )
    }

    /**
     * Returns one PredictionRankingEntity rather than a list, and errors carry only the status
     * message.
     */
    override suspend fun getAllClassification(
        idUser: String,
        filter: String
    ): ApiResult<PredictionRankingEntity> {
        return safeApiCall(
            call = {
                val response =
                    predictionApiService.getAllClassificationAsync(idUser, filter).await()

                if (response.isSuccessful) {
                    ApiResult.Success(response.body()!!)
                } else {
                    ApiResult.Error(IOException(response.message()))
                }
            },
            errorMessage = "error"
        )
    }

    /**
     * Identical to getAllClassification except for the service endpoint it calls.
     */
    override suspend fun getFriendsClassification(
        idUser: String,
        filter: String
    ): ApiResult<PredictionRankingEntity> {
        return safeApiCall(
            call = {
                val response =
                    predictionApiService.getFriendsClassificationAsync(idUser, filter).await()

                if (response.isSuccessful) {
                    ApiResult.Success(response.body()!!)
                } else {
                    ApiResult.Error(IOException(response.message()))
                }
            },
            errorMessage = "error"
        )
    }

}
