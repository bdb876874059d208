/*
 * Pairs a match with a prediction that may be null, as one printable item of view type 3.
 */
package com.drabelio.android.repository.model

import com.drabelio.android.ui.recycler.PrintableItem

data class MatchModelWithPrediction(
    val match: MatchModel,
    val predictionModel: PredictionModel?
) : PrintableItem {

    override fun getViewType(): Int = 3
}
