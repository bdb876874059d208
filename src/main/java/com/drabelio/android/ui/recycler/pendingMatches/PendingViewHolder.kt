/*
 * Base holder for the pending list, where each subclass fills its row from a
 * PendingMatchesPrintableItem in bindItem.
 */
package com.drabelio.android.ui.recycler.pendingMatches

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class PendingViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun bindItem(item: PendingMatchesPrintableItem)
}
