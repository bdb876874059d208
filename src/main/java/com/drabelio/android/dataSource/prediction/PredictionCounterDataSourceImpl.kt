/*
 * Keeps per-user prediction quota counters in a SharedPreferences store and derives how many
 * predictions are left. setUserCounters and resetDefaultPredictionsCount seed the stored values,
 * and the increase, decrease and undo methods each read a counter and then write it back with a
 * synchronous commit. getUserAvailablePredictions combines all four stored values into a remaining
 * count and a total.
 */
package com.drabelio.android.dataSource.prediction

import android.content.SharedPreferences
import androidx.core.content.edit
import com.drabelio.annotations.PredsCounter
import javax.inject.Inject

class PredictionCounterDataSourceImpl @Inject constructor(
    @PredsCounter private val preferences: SharedPreferences
) : PredictionCounterDataSource {

    companion object {
        private const val PREDICTIONS_DONE = "PREDICTIONS_DONE"
        private const val FRIENDS_COUNT = "FRIENDS_COUNT"
        private const val EXTRA_PREDICTIONS_DONE = "EXTRA_PREDICTIONS_DONE"
        private const val DEFAULT_PREDICTIONS = "DEFAULT_PREDICTIONS"
        /**
         * Fallback for keys that were never written and for null inputs, and the lower bound for
         * the remaining count.
         */
        const val DEF_VALUE = 0
    }

    /**
     * A null argument is stored as 0, and all three keys are written in one commit.
     * DEFAULT_PREDICTIONS is left unchanged here.
     */
    override suspend fun setUserCounters(
        predictionsDone: Int?,
        extraPredictionsDone: Int?,
        userFriendsCount: Int?
    ) {
        preferences.edit(commit = true) {
            putInt(PREDICTIONS_DONE, predictionsDone ?: DEF_VALUE)
            putInt(FRIENDS_COUNT, userFriendsCount ?: DEF_VALUE)
            putInt(EXTRA_PREDICTIONS_DONE, extraPredictionsDone ?: DEF_VALUE)
        }
    }

    override suspend fun resetDefaultPredictionsCount(predictionsCount: Int) {
        preferences.edit(commit = true) { putInt(DEFAULT_PREDICTIONS, predictionsCount) }
    }

    /**
     * Returns (left, available). For example, default 5 and friends 2 give 7 available; with done
     * 4 and extra 1, the used count is 3, so 4 are left. If the used count is above the available
     * count, left is clamped to 0.
     */
    override suspend fun getUserAvailablePredictions(): Pair<Int, Int> {
        val defaultPredictions = preferences.getInt(DEFAULT_PREDICTIONS, DEF_VALUE)
        val userFriendsCount = preferences.getInt(FRIENDS_COUNT, DEF_VALUE)
        val predictionsDone = preferences.getInt(PREDICTIONS_DONE, DEF_VALUE)
        val extraPredictionsDone = preferences.getInt(EXTRA_PREDICTIONS_DONE, DEF_VALUE)

        val totalPredictionsAvailable = defaultPredictions + userFriendsCount
        // Extra predictions are subtracted from the done count, so they do not use up the quota.
        val totalPredictionsLeft = (totalPredictionsAvailable - (predictionsDone - extraPredictionsDone)).let { difference ->
            if(difference >= 0) difference
            else DEF_VALUE
        }

        return totalPredictionsLeft to totalPredictionsAvailable

    }

    override suspend fun increaseFriendsCounter() {
        val count = preferences.getInt(FRIENDS_COUNT, DEF_VALUE)
        preferences.edit(commit = true) {
            putInt(FRIENDS_COUNT, count + 1)
        }
    }

    /**
     * There is no floor, so the stored count can go below zero. That lowers the available total.
     */
    override suspend fun decreaseFriendsCounter() {
        val count = preferences.getInt(FRIENDS_COUNT, DEF_VALUE)
        preferences.edit(commit = true) {
            putInt(FRIENDS_COUNT, count - 1)
        }
    }

    override suspend fun increasePredictionsDone() {
        val count = preferences.getInt(PREDICTIONS_DONE, DEF_VALUE)
        preferences.edit(commit = true) {
            putInt(PREDICTIONS_DONE, count + 1)
        }
    }

    override suspend fun increaseExtraPredictionsDone() {
        val count = preferences.getInt(EXTRA_PREDICTIONS_DONE, DEF_VALUE)
        preferences.edit(commit = true) {
            putInt(EXTRA_PREDICTIONS_DONE, count + 1)
        }
    }

    /**
     * Decrements the done count, and the extra count only when the flag is set, with both writes
     * in one commit.
     */
    override suspend fun undoLastPredictionAction(shouldDecreaseExtra: Boolean) {
        val count = preferences.getInt(PREDICTIONS_DONE, DEF_VALUE)
        val extraCount = preferences.getInt(EXTRA_PREDICTIONS_DONE, DEF_VALUE)
        preferences.edit(commit = true) {
            putInt(PREDICTIONS_DONE, count - 1)
            if (shouldDecreaseExtra) putInt(EXTRA_PREDICTIONS_DONE, extraCount - 1)
        }
    }
}
