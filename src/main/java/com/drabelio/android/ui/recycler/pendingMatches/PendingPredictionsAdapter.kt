/*
 * Feeds a RecyclerView with pending-list items of four kinds. setItems replaces the adapter's own
 * list, getItemViewType returns each item's getType, onCreateViewHolder maps that value to a
 * layout and holder class, and onBindViewHolder hands the item at the position to that holder's
 * bindItem. Only match holders receive the click listener.
 */
package com.drabelio.android.ui.recycler.pendingMatches

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.android.R

class PendingPredictionsAdapter(private val clickListener: PendingMatchesClickListener) :

    RecyclerView.Adapter<PendingViewHolder>() {

    /**
     * Owned copy, so later changes to the list passed to setItems are not seen until setItems runs
     * again.
     */
    private var itemList: MutableList<PendingMatchesPrintableItem> = mutableListOf()

    /**
     * The item's own type is used as the view type, so holder choice depends entirely on what each
     * model returns.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].getType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingViewHolder {
        return when (viewType) {
            PendingMatchesPrintableItem.MATCH -> {
                PendingMatchViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.pending_prediction_item, parent, false),
                    clickListener
                )

            }

            PendingMatchesPrintableItem.SECTION_FOOTER -> {
                PendingFooterViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.pending_predction_section_footer_item, parent, false)
                )

            }

            PendingMatchesPrintableItem.TOURNAMENT_INFO -> {
                PendingHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.pending_prediction_header_item, parent, false)
                )
            }

            PendingMatchesPrintableItem.INFO -> {
                PendingPredictionInfoViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.pending_prediction_info_item, parent, false)
                )
            }

            else -> {
                // Unknown types, for example 5, still get a footer holder, whose empty bindItem
                // cannot fail on an unexpected item.
                PendingFooterViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.pending_predction_section_footer_item, parent, false)
                )
            }
        }
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: PendingViewHolder, position: Int) {
        holder.bindItem(itemList[position])
    }

    fun setItems(list: List<PendingMatchesPrintableItem>) {
        this.itemList.clear()
        this.itemList.addAll(list)
        // Every row is redrawn without item animations, because the old and new lists are never
        // compared.
        notifyDataSetChanged()
    }
}
