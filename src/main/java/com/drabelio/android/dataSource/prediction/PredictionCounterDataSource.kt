/*
 * Declares the prediction and friends counters kept for a user. setUserCounters takes each count
 * as nullable with a default of 0, and getUserAvailablePredictions returns two ints whose order
 * the interface leaves to implementations.
 */
package com.drabelio.android.dataSource.prediction

interface PredictionCounterDataSource {

    suspend fun getUserAvailablePredictions(): Pair<Int, Int>

    suspend fun resetDefaultPredictionsCount(predictionsCount: Int)

    suspend fun increasePredictionsDone()

    suspend fun increaseExtraPredictionsDone()

    /**
     * Takes back one prediction done, and one extra prediction when shouldDecreaseExtra is set.
     */
    suspend fun undoLastPredictionAction(shouldDecreaseExtra: Boolean)

    suspend fun increaseFriendsCounter()

    suspend fun decreaseFriendsCounter()

    suspend fun setUserCounters(
        predictionsDone: Int? = 0,
        extraPredictionsDone: Int? = 0,
        userFriendsCount: Int? = 0
    )

}
