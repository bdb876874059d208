/*
 * Drives a RecyclerView of account rows. setItems fills the shared accountItems list, and
 * getItemViewType maps each entry's class to a private view type. onCreateViewHolder then inflates
 * the matching layout and holder, and onBindViewHolder passes the entry to that holder's bindItem.
 * Every holder gets the same click listener, so all taps return to one owner.
 */
package com.drabelio.android.ui.recycler.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.android.R

class AccountAdapter(private val itemClickListener: AccountItemClickListener) :
    RecyclerView.Adapter<AccountBindableItem>() {

    var accountItems: MutableList<AccountItem> = mutableListOf()

    /**
     * The view type is chosen by runtime class, not by itemType. Any other class, such as
     * AccountItemModel, falls to NORMAL_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when (accountItems[position]) {
            is VersionAccountItemModel -> VERSION_TYPE
            is PredictionAccountItemModel -> PREDICTION_TYPE
            is UpdateNewsItemModel -> UPDATE_NEWS_TYPE
            is DuelsItemModel -> DUELS_TYPE
            else -> NORMAL_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountBindableItem {
        return when (viewType) {
            // Version rows reuse the plain account_item layout but get their own holder class.
            VERSION_TYPE -> VersionItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.account_item, parent, false),
                itemClickListener
            )
            PREDICTION_TYPE -> PredictionItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.prediction_account_item, parent, false), itemClickListener
            )
            UPDATE_NEWS_TYPE -> UpdateNewsItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.account_update_news_item, parent, false), itemClickListener
            )
            DUELS_TYPE -> AccountDuelsItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.account_duels_item, parent, false), itemClickListener
            )
            else -> AccountItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.account_item, parent, false),
                itemClickListener
            )
        }
    }

    override fun onBindViewHolder(holder: AccountBindableItem, position: Int) {
        holder.bindItem(accountItems[position])
    }

    override fun getItemCount(): Int {
        return accountItems.size
    }

    /**
     * Overwrites position 0 whatever kind of item sits there, then redraws only that row. On an
     * empty list nothing happens, so a call made before setItems is ignored.
     */
    fun setUserStats(stats: AccountItem) {
        if (accountItems.isNotEmpty()) {
            accountItems[PREDICTION_INDEX] = stats
            notifyItemChanged(PREDICTION_INDEX)
        }
    }

    /**
     * Replaces the contents of the existing list rather than the reference, then redraws every
     * row.
     */
    fun setItems(newItems: List<AccountItem>) {
        accountItems.clear()
        accountItems.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * These view-type numbers are local to the adapter and separate from the itemType codes in
     * AccountItem.
     */
    companion object {
        private const val VERSION_TYPE = 0
        private const val NORMAL_ITEM = 1
        private const val PREDICTION_TYPE = 2
        private const val UPDATE_NEWS_TYPE = 3
        private const val DUELS_TYPE = 4

        private const val PREDICTION_INDEX = 0
    }

}
