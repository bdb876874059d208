/*
 * Ranking entry carrying one Int header value, and its type is fixed at 1.
 */
package com.drabelio.android.ui.recycler.model

import com.drabelio.android.ui.recycler.prediction.RankingPrintableItem

data class PredictionRankHeader(val header: Int) : RankingPrintableItem {
    override val type get() = 1
}
