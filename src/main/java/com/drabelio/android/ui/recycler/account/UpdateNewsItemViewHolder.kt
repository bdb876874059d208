/*
 * Binds an UpdateNewsItemModel row by setting the icon from the model's drawable resource,
 * forwarding whole-row clicks to the shared listener, and then showing or hiding a count badge.
 * setupBadge picks the branch: showCountBadge writes the count and makes the badge visible, while
 * hideCountBadge takes it out of the layout with GONE.
 */
package com.drabelio.android.ui.recycler.account

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.drabelio.android.R

class UpdateNewsItemViewHolder(itemView: View,
                               private val itemClickListener: AccountItemClickListener): AccountBindableItem(itemView) {
    override fun bindItem(item: AccountItem) {

        val context = itemView.context

        // The cast throws ClassCastException for any item that is not an UpdateNewsItemModel.
        itemView.findViewById<ImageView>(R.id.icon).apply { setImageDrawable(context.resources.getDrawable((item as UpdateNewsItemModel).iconResource)) }

        itemView.setOnClickListener {
            itemClickListener.onItemClick(item)
        }

        setupBadge(item as UpdateNewsItemModel)
    }

    /**
     * Both branches set visibility explicitly, so a recycled row never keeps a stale badge. For
     * example, a count of 3 shows "3", while 0 or a negative count hides it.
     */
    private fun setupBadge(item: UpdateNewsItemModel) {
        if(item.readUpdatesCount > 0) {
            showCountBadge(item)
        } else {
            hideCountBadge()
        }
    }

    private fun showCountBadge(item: UpdateNewsItemModel) {
        itemView.findViewById<TextView>(R.id.updatesCount).text = item.readUpdatesCount.toString()
        itemView.findViewById<TextView>(R.id.updatesCount).visibility = View.VISIBLE
    }

    private fun hideCountBadge() {
        itemView.findViewById<TextView>(R.id.updatesCount).visibility = View.GONE
    }
}
