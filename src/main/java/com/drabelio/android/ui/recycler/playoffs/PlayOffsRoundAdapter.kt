/*
 * Lists one play-off round as title, single-match and grouped-match rows, and chooses each row's
 * holder from the item's printable type. The match holders get the Firebase helper, tournament
 * name and play-off date given to this adapter.
 */
package com.drabelio.android.ui.recycler.playoffs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.R
import com.drabelio.android.ui.recycler.prediction.userPrediction.BaseViewHolder
import com.drabelio.android.utils.FirebaseUtils

class PlayOffsRoundAdapter(
    private val firebaseUtils: FirebaseUtils,
    private val tournamentName: String,
    private val playOffDate: Long
) : RecyclerView.Adapter<BaseViewHolder<PlayOffPrintableItem>>() {

    private val items: MutableList<PlayOffPrintableItem> = mutableListOf()

    /**
     * The type must be 1, 2 or 3, because onCreateViewHolder maps only these.
     */
    override fun getItemViewType(position: Int) = items[position].getPrintableType()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<PlayOffPrintableItem> {
        // View types: 1 = grouped match, 2 = single match, 3 = title
        val viewHolder: BaseViewHolder<PlayOffPrintableItem> = when (viewType) {
            // Any other type throws, so a new printable type needs its own branch here.
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.playoff_title_item, parent, false)

                PlayOffTitleViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.play_off_single_match_item, parent, false)

                // Single and grouped match holders take the same constructor arguments, taken from
                // this adapter's fields.
                PlayOffSingleMatchViewHolder(
                    view,
                    firebaseUtils,
                    tournamentName,
                    playOffDate
                )
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.play_off_grouped_match_item, parent, false)

                PlayOffGroupedMatchViewHolder(
                    view,
                    firebaseUtils,
                    tournamentName,
                    playOffDate
                )
            }
            else -> throw Exception("Unknown item")
        }

        return viewHolder
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<PlayOffPrintableItem>,
        position: Int
    ) {
        // The title holder casts its item to PlayOffDetails, so a row's type and its item class
        // must agree.
        holder.bindItem(items[position])
    }

    /**
     * Replaces the rows, so a page whose view is made again shows its matches once.
     */
    fun addItemsAndNotify(playOffMatches: List<PlayOffPrintableItem>) {
        items.clear()
        items.addAll(playOffMatches)
        // Every row is rebound, since no per-item change is computed.
        notifyDataSetChanged()
    }
}
