/*
 * Holder for footer rows whose bindItem does nothing, so the inflated layout is shown unchanged.
 */
package com.drabelio.android.ui.recycler.pendingMatches

import android.view.View

class PendingFooterViewHolder(itemView: View) :
    PendingViewHolder(itemView) {
    override fun bindItem(item: PendingMatchesPrintableItem) {
    }

}
