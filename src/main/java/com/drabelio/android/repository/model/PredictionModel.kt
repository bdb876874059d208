/*
 * Holds a prediction's scores, points, state code and visibility, optionally with its match; the
 * scores default to -1 and the points to 0.
 */
package com.drabelio.android.repository.model

import com.drabelio.android.ui.recycler.prediction.userPrediction.UserPredictionsPrintableItem

data class PredictionModel(
    val idMatch: Long? = 0,
    val idPrediction: Long? = 0,
    val match: MatchModel? = null,
    val localScore: Int? = -1,
    val visitorScore: Int? = -1,
    val points: Long? = 0,
    val state: Int,
    val visible: Boolean
) : UserPredictionsPrintableItem {

    /**
     * Codes for the state field, from pending through cancelled; nothing here checks that state
     * uses them.
     */
    companion object {
        const val PENDING = 0
        const val RIGHT_SCORE = 1
        const val RIGHT_SIGN = 2
        const val MISTAKE = 3
        const val CANCELLED = 4
    }

    override fun getPrintableType(): Int = 1
}
