/*
 * Holder for the INFO row, and bindItem sets nothing, leaving the inflated layout as it is.
 */
package com.drabelio.android.ui.recycler.pendingMatches

import android.view.View

class PendingPredictionInfoViewHolder(itemView: View) :
    PendingViewHolder(itemView) {
    override fun bindItem(item: PendingMatchesPrintableItem) {
    }
}
