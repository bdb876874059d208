/*
 * Binds a version row by formatting a version string into R.string.version for the subtitle,
 * setting a fixed title, loading the icon from VersionAccountItemModel, and forwarding row clicks
 * to the shared listener.
 */
package com.drabelio.android.ui.recycler.account

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.drabelio.android.R

class VersionItemViewHolder(itemView: View,
                            private val itemClickListener: AccountItemClickListener): AccountBindableItem(itemView) {
    override fun bindItem(item: AccountItem) {

        val context = itemView.context

        itemView.findViewById<TextView>(R.id.subtitle).text = context.getString(R.string.version, "7.5.8")
        itemView.findViewById<TextView>(R.id.subtitle).visibility = View.VISIBLE

        itemView.findViewById<TextView>(R.id.title).text = "Goles Messenger"

        // The cast needs a VersionAccountItemModel, and any other item type throws
        // ClassCastException here.
        itemView.findViewById<ImageView>(R.id.icon).apply { setImageDrawable(context.resources.getDrawable((item as VersionAccountItemModel).iconResource)) }

        itemView.setOnClickListener {
            itemClickListener.onItemClick(item)
        }
    }
}
