/*
 * Data-less ranking entry whose type getter always returns 3.
 */
package com.drabelio.android.ui.recycler.model

import com.drabelio.android.ui.recycler.prediction.RankingPrintableItem

class PredictionRankFooter : RankingPrintableItem {
    override val type get() = 3
}
