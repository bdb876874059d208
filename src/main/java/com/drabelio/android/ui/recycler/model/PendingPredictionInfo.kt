/*
 * Content-free item reporting the INFO type, so PendingPredictionsAdapter gives it a
 * PendingPredictionInfoViewHolder.
 */
package com.drabelio.android.ui.recycler.model

import com.drabelio.android.ui.recycler.pendingMatches.PendingMatchesPrintableItem

class PendingPredictionInfo : PendingMatchesPrintableItem {
    override fun getType(): Int {
        return PendingMatchesPrintableItem.INFO
    }
}
