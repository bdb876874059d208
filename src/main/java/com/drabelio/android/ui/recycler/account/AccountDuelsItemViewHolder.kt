/*
 * Binds a duels row: it sets the icon, sends taps to the shared listener, and shows a
 * pending-duels count badge only when the count is positive.
 */
package com.drabelio.android.ui.recycler.account

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drabelio.android.R

class AccountDuelsItemViewHolder(
    itemView: View,
    private val itemClickListener: AccountItemClickListener
) :
    AccountBindableItem(itemView) {
    override fun bindItem(item: AccountItem) = with(itemView) {
        val context = itemView.context
        // Throws ClassCastException if the adapter routes any other item type here.
        val duelsItem = item as DuelsItemModel
        findViewById<ImageView>(R.id.icon).setImageDrawable(context.resources.getDrawable(duelsItem.iconResource))
        setOnClickListener { itemClickListener.onItemClick(item) }

        setupBadge(duelsItem)
    }

    /**
     * The badge is hidden explicitly because a recycled view may still show an earlier count. A
     * count of 0 or below hides it, while 3 shows "3".
     */
    private fun setupBadge(item: DuelsItemModel) {
        if (item.pendingDuelsCount > 0) {
            showCountBadge(item)
        } else {
            hideCountBadge()
        }
    }

    private fun showCountBadge(item: DuelsItemModel) {
        itemView.findViewById<TextView>(R.id.updatesCount).text =
            item.pendingDuelsCount.toString()
        itemView.findViewById<TextView>(R.id.updatesCount).visibility = View.VISIBLE
    }

    private fun hideCountBadge() {
        itemView.findViewById<TextView>(R.id.updatesCount).visibility = View.GONE
    }
}
