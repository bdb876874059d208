/*
 * Picks one of three badge states by comparing the available prediction count with the total, and
 * exposes each state's text as resource ids. The caller builds the factory with both counts and
 * calls getPredictionBadgeInfo, which returns one of the private mode classes behind the shared
 * PredictionBadgeInfo type, each pairing a string or plurals id with an optional number to fill
 * it.
 */
package com.drabelio.android.viewModel.prediction.util

import com.drabelio.android.R

class PredictionBadgeInfoFactory(
    private val availablePredictions: Int,
    private val totalPredictions: Int,
) {

    companion object {
        const val DEF_VALUE = 0
    }

    fun getPredictionBadgeInfo(): PredictionBadgeInfo {
        // Order matters: the full case is tested first, so 0 of 0 yields the all-available mode,
        // while 0 of 5 falls to none and 3 of 5 to some.
        return when {
            availablePredictions >= totalPredictions -> AllPredictionAvailableMode(totalPredictions = totalPredictions)
            availablePredictions <= DEF_VALUE -> NoPredictionAvailableMode(totalPredictions = totalPredictions)
            else -> SomePredictionAvailableMode(
                availablePredictions = availablePredictions,
                totalPredictions = totalPredictions
            )
        }
    }

    abstract class PredictionBadgeInfo {
        abstract val title: Int?
        abstract val subtitle: Pair<Int, Int?>
        abstract val body: Pair<Int, Int?>
    }

    private class AllPredictionAvailableMode(val totalPredictions: Int) : PredictionBadgeInfo() {
        override val title: Int?
            get() = R.string.predictions

        override val subtitle: Pair<Int, Int?>
            get() = Pair(R.plurals.plural_available_predictions, totalPredictions)

        override val body: Pair<Int, Int?>
            get() = Pair(R.string.available_predictions_body, null)
    }

    private class SomePredictionAvailableMode(
        val availablePredictions: Int,
        val totalPredictions: Int,
    ) : PredictionBadgeInfo() {
        override val title: Int?
            get() = null

        override val subtitle: Pair<Int, Int?>
            get() = Pair(R.plurals.plural_available_predictions_body, availablePredictions)


        override val body: Pair<Int, Int?>
            get() = Pair(R.string.available_predictions, totalPredictions)

    }

    private class NoPredictionAvailableMode(val totalPredictions: Int) : PredictionBadgeInfo() {
        override val title: Int?
            get() = null

        override val subtitle: Pair<Int, Int?>
            get() = Pair(R.string.not_available_predictions, null)

        override val body: Pair<Int, Int?>
            get() = Pair(R.string.available_predictions, totalPredictions)
    }


}
