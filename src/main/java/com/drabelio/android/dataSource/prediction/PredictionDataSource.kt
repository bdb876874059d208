/*
 * Declares the contract for prediction data: remote calls that return ApiResult wrappers, and
 * local cache reads and writes. Every member has a default body that returns null or an empty map,
 * or does nothing. An implementation overrides only what it supports, and callers must treat null
 * as not provided. The companion holds three week labels that are plain strings.
 */
package com.drabelio.android.dataSource.prediction

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.MatchPredictionEntity
import com.drabelio.android.api.entityModel.PredictionEntity
import com.drabelio.android.api.entityModel.PredictionRankingEntity
import java.io.IOException

interface PredictionDataSource {
    companion object {
        const val PREVIOUS_WEEK = "previous"
        const val CURRENT_WEEK = "current"
        const val NEXT_WEEK = "next"
    }

    /**
     * The default returns null, not a failed ApiResult.
     */
    suspend fun createPrediction(
        idUser: String, idMatch: Long, localScore: Int, visitorScore: Int, validate: Boolean
    ): ApiResult<PredictionEntity>? = null

    suspend fun getPredictions(
        id: String, filter: String
    ): ApiResult<List<PredictionEntity>>? = null

    suspend fun getAllClassification(
        idUser: String, filter: String
    ): ApiResult<PredictionRankingEntity>? = null

    suspend fun getFriendsClassification(
        idUser: String, filter: String
    ): ApiResult<PredictionRankingEntity>? = null

    suspend fun getMatchPredictions(idUser: String): ApiResult<List<MatchPredictionEntity>>? = null

    suspend fun updatePrediction(
        idUser: String, idMatch: Long, localScore: Int, visitorScore: Int
    ): ApiResult<PredictionEntity>? = null

    /**
     * The default is null, so a successful Unit result is only produced by an overriding
     * implementation.
     */
    suspend fun deletePrediction(
        idUser: String, idMatch: Long,
    ): ApiResult<Unit>? = null


    /**
     * local operations
     * */

    @Throws(IOException::class)
    suspend fun savePredictions(predictions: List<PredictionEntity>, filter: String) {}

    @Throws(IOException::class)
    suspend fun savePrediction(prediction: PredictionEntity) {}

    /**
     * The match id is a String here, while the remote calls take idMatch as a Long.
     */
    @Throws(IOException::class)
    suspend fun getLocalPrediction(idMatch: String): PredictionEntity? = null

    @Throws(IOException::class)
    suspend fun getLocalPredictions(filter: String): List<PredictionEntity>? = null


    /**
     * Unlike the neighbouring local reads, this one declares no IOException.
     */
    suspend fun getAllLocalPredictions(): List<PredictionEntity>? = null

    /**
     * Returns a map of the local prediction keys with their state
     */
    suspend fun getLocalPredictionKeysWithState(): Map<String, Int> = emptyMap()


    /**
     * The default does nothing, so the match predictions are dropped unless an implementation
     * overrides this.
     */
    @Throws(IOException::class)
    suspend fun saveMatchPredictions(predictions: List<MatchPredictionEntity>) {}


    /**
     * The ranking may be null. listType and filter together identify which stored ranking is
     * written.
     */
    @Throws(IOException::class)
    suspend fun saveRanking(
        listType: Int,
        filter: String,
        ranking: PredictionRankingEntity?
    ) {
    }

    /**
     * Reads back by the same listType and filter pair used in saveRanking. The default returns
     * null.
     */
    @Throws(IOException::class)
    suspend fun getRanking(
        listType: Int,
        filter: String
    ) : PredictionRankingEntity? = null


}
