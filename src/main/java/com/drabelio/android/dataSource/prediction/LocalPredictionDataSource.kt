/*
 * Stores a user's predictions, match predictions and rankings in a disk cache, and each match's
 * prediction state in shared preferences. Prediction lists are kept per filter. The merged reads
 * work only once the "current", "previous" and "next" lists are all cached, because the per-match
 * lookup and the state map are both built from that merged set.
 */
package com.drabelio.android.dataSource.prediction

import android.content.SharedPreferences
import androidx.core.content.edit

import com.drabelio.android.api.entityModel.MatchPredictionEntity
import com.drabelio.android.api.entityModel.PredictionEntity
import com.drabelio.android.api.entityModel.PredictionRankingEntity
import com.drabelio.android.utils.SimpleDiskCache
import com.drabelio.annotations.Predictions
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.lang.reflect.Type

import javax.inject.Inject

class LocalPredictionDataSource @Inject constructor(
    private val cache: SimpleDiskCache,
    @Predictions private val predictionPreferences: SharedPreferences
) : PredictionDataSource {

    companion object {
        private const val USER_PREDICTIONS = "USER_PREDICTIONS"
        private const val MATCH_PREDICTIONS_KEY: String = "MATCH_PREDICTIONS_LIST"
    }

    override suspend fun getLocalPrediction(idMatch: String): PredictionEntity? {
        // Returns null unless all three filter lists are cached. The search reads only those
        // lists, not the per-match entry that savePrediction writes, and expects every cached
        // prediction to carry a match.
        return if (!predictionEntriesExist()) null
        else getAllLocalPredictions()!!.find { it.match!!.idMatch.toString() == idMatch }
    }

    override suspend fun getLocalPredictions(filter: String): List<PredictionEntity>? {
        // For filter "next" the key is USER_PREDICTIONSnext, the same key savePredictions writes
        // to.
        val cacheKey = "$USER_PREDICTIONS$filter"
        // The anonymous TypeToken subclass keeps the full type List<PredictionEntity>, which
        // erasure would drop from a plain class reference.
        val type: Type = object : TypeToken<List<PredictionEntity>>() {}.type
        return getPredictionListFromCache(cacheKey, type)
    }

    override suspend fun getAllLocalPredictions(): List<PredictionEntity>? {
        return if (!predictionEntriesExist()) null
        else {
            val resultList = mutableListOf<PredictionEntity>()
            // A list that reads back as null counts as empty, so the merge still goes on. The
            // order is current, previous, then next, which is also the order find searches.
            val currentWeekPredictions = getLocalPredictions("current") ?: emptyList()
            val previousWeekPredictions = getLocalPredictions("previous") ?: emptyList()
            val nextWeekPredictions = getLocalPredictions("next") ?: emptyList()
            resultList.addAll(currentWeekPredictions)
            resultList.addAll(previousWeekPredictions)
            resultList.addAll(nextWeekPredictions)
            resultList
        }
    }

    private fun predictionEntriesExist(): Boolean {
        return cache.contains("$USER_PREDICTIONS${"current"}") &&
                cache.contains("$USER_PREDICTIONS${"previous"}") &&
                cache.contains("$USER_PREDICTIONS${"next"}")
    }

    private fun <T> getPredictionListFromCache(cacheKey: String, typeToken: Type?): List<T>? {
        return cache.getObjectFromCacheWithExpiry(cacheKey, typeToken) as List<T>?
    }

    @Throws(IOException::class)
    override suspend fun savePrediction(prediction: PredictionEntity) {
        prediction.match?.let { match ->
            cache.putIntoCache(match.idMatch.toString(), prediction)
            // commit = true writes the state synchronously before returning. Nothing is stored
            // when the prediction has no match.
            predictionPreferences.edit(commit = true) {
                putInt(match.idMatch.toString(), prediction.state)
            }
        }
    }

    @Throws(IOException::class)
    override suspend fun savePredictions(predictions: List<PredictionEntity>, filter: String) {
        cache.putIntoCache("$USER_PREDICTIONS$filter", predictions, 3)
    }

    @Throws(IOException::class)
    override suspend fun saveMatchPredictions(predictions: List<MatchPredictionEntity>) {
        cache.putIntoCache(MATCH_PREDICTIONS_KEY, predictions)
    }

    override suspend fun getLocalPredictionKeysWithState(): Map<String, Int> {
        val predictionsWithState = mutableMapOf<String, Int>()
        (getAllLocalPredictions() ?: emptyList()).forEach {
            // A match found in more than one list keeps the state from the last one, so next
            // overrides previous, which overrides current.
            predictionsWithState[it.match!!.idMatch.toString()] = it.state
        }
        return predictionsWithState
    }

    @Throws(IOException::class)
    override suspend fun saveRanking(listType: Int, filter: String, ranking: PredictionRankingEntity?) {
        ranking?.let {
            // For listType 2 and filter "week" the key is "2week", which getRanking builds the
            // same way. A null ranking leaves any cached value untouched.
            val key = listType.toString() + filter
            cache.putIntoCache(key, ranking)
        }
    }

    @Throws(IOException::class)
    override suspend fun getRanking(listType: Int, filter: String): PredictionRankingEntity? {
        val key: String = listType.toString() + filter
        return cache.getObjectFromCache(key, PredictionRankingEntity::class.java)
    }
}
