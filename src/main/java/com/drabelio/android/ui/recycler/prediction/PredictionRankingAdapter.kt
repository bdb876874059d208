/*
 * Shows the prediction ranking as header, user-rank, action and footer rows held in one list, and
 * chooses each row's holder from the item's type. It also serves the sticky-header decoration: for
 * any position it finds the last header at or before it, then binds that header's text into a
 * separate sticky layout. Items are replaced in bulk by setItems or removed one at a time by
 * deleteItem.
 */
package com.drabelio.android.ui.recycler.prediction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.R
import com.drabelio.android.ui.recycler.RankingItemClickListener
import com.drabelio.android.ui.recycler.itemDecoration.StickyHeaderInterface
import com.drabelio.android.ui.recycler.model.PredictionRankHeader

class PredictionRankingAdapter(private val rankingItemClickListener: RankingItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderInterface {
    /**
     * Positions in this list are the adapter positions, so the sticky-header methods index
     * straight into it.
     */
    private var rankingItemList: MutableList<RankingPrintableItem> = mutableListOf()

    override fun getItemCount(): Int = rankingItemList.size

    override fun getItemViewType(position: Int) = rankingItemList[position].type

    fun setItems(itemsList: List<RankingPrintableItem>) {
        rankingItemList.clear()
        rankingItemList.addAll(itemsList)

        notifyDataSetChanged()
    }

    fun deleteItem(item: RankingPrintableItem) {
        // Matches by id and removes only the first hit; items that keep the default id all share
        // NOT_DEFINED, so any one of them matches another.
        val index = rankingItemList.indexOfFirst { it.id == item.id }
        if (index != -1) {
            rankingItemList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Any type other than user rank, footer or action gets a header holder, which casts its item
     * to PredictionRankHeader.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RankingPrintableItem.USER_RANK_TYPE -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.prediction_ranking_item, parent, false)

                UserPredictionRankViewHolder(v, rankingItemClickListener)
            }

            RankingPrintableItem.FOOTER_TYPE -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.footer_item, parent, false)

                FooterPredictionRankViewHolder(v)
            }

            RankingPrintableItem.ACTION_TYPE -> {
                val v: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.prediction_ranking_action_item, parent, false)

                ActionPredictionRankViewHolder(v)
            }

            else -> {
                HeaderPredictionRankViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.prediction_ranking_header_item, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders fall through without binding.
        when (holder) {
            is UserPredictionRankViewHolder -> {
                holder.bindItem(rankingItemList[position])
            }

            is HeaderPredictionRankViewHolder -> {
                holder.bindItem(rankingItemList[position])
            }

            is ActionPredictionRankViewHolder -> {
                holder.bindItem(rankingItemList[position])
            }
        }
    }

    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        // Searches the items before itemPosition + 1, capped at size - 1: with 10 items, position
        // 3 searches 0..3, while positions 8 and 9 both search 0..8.
        val itemsUpToNow =
            if ((itemPosition + 1) >= (rankingItemList.size - 1)) (rankingItemList.size) - 1 else itemPosition + 1
        val sublist = rankingItemList.subList(0, itemsUpToNow)
        headerPosition = sublist.indexOfLast {
            it.type == RankingPrintableItem.HEADER_TYPE
        }

        // When no header is found, position 0 is used.
        return if (headerPosition != -1) headerPosition else 0
    }

    override fun getHeaderLayout(headerPosition: Int) = R.layout.prediction_sticky_ranking_header

    override fun bindHeaderData(header: View, headerPosition: Int) {
        val titleTextView = header.findViewById<TextView>(R.id.header)
        // The item at headerPosition must be a PredictionRankHeader or the cast throws, and this
        // includes the fallback position 0.
        titleTextView.text = header.context.getString(
            (rankingItemList[headerPosition] as PredictionRankHeader).header
        )
    }

    override fun isHeader(position: Int): Boolean {
        return rankingItemList[position].type == RankingPrintableItem.HEADER_TYPE
    }
}
