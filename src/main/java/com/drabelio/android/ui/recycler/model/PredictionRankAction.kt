/*
 * Ranking list entry with an Int title and an optional nullable icon, and its type is fixed at 4.
 */
package com.drabelio.android.ui.recycler.model

import com.drabelio.android.ui.recycler.prediction.RankingPrintableItem

data class PredictionRankAction(
    val title: Int,
    val icon: Int?
) : RankingPrintableItem {
    override val type get() = 4
}
