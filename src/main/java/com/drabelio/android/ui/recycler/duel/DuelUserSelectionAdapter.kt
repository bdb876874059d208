/*
 * Lists ranking items for choosing a duel opponent, with user, header and action rows mixed in one
 * RecyclerView. Each item's type field drives getItemViewType, which in turn picks the layout and
 * holder in onCreateViewHolder. onBindViewHolder then checks the holder's class and passes it the
 * item at that position. Only user rows receive the click listener.
 */
package com.drabelio.android.ui.recycler.duel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.android.R
import com.drabelio.android.repository.model.UserRankingModel
import com.drabelio.android.ui.recycler.ItemClickListener
import com.drabelio.android.ui.recycler.prediction.ActionPredictionRankViewHolder
import com.drabelio.android.ui.recycler.prediction.HeaderPredictionRankViewHolder
import com.drabelio.android.ui.recycler.prediction.RankingPrintableItem

class DuelUserSelectionAdapter(private val clickListener: ItemClickListener<UserRankingModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rankingItemList = mutableListOf<RankingPrintableItem>()

    override fun getItemCount(): Int = rankingItemList.size

    override fun getItemViewType(position: Int): Int {
        return rankingItemList[position].type
    }

    /**
     * Replaces the whole list instead of appending to it, then redraws all rows. An empty list
     * clears every row.
     */
    fun setItems(itemsList: List<RankingPrintableItem>) {
        rankingItemList.clear()
        rankingItemList.addAll(itemsList)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        // 2 is a user row, 4 an action row, anything else a header
        return when (viewType) {
            2 -> DuelUserViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.duel_user_item, parent, false), clickListener
            )
            4 -> ActionPredictionRankViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.prediction_ranking_action_item, parent, false)
            )
            else -> HeaderPredictionRankViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.prediction_ranking_header_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each check tests the holder's class. onCreateViewHolder creates only these three
        // classes, so every holder matches one branch.
        if (holder is DuelUserViewHolder) {
            holder.bindItem(rankingItemList[position])
        } else if (holder is HeaderPredictionRankViewHolder){
            holder.bindItem(rankingItemList[position])
        } else if (holder is ActionPredictionRankViewHolder) {
            holder.bindItem(rankingItemList[position])
        }
    }

}
