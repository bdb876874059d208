/*
 * Binds a generic account row from string and drawable resource ids and forwards taps to the
 * listener.
 */
package com.drabelio.android.ui.recycler.account

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drabelio.android.R

class AccountItemViewHolder(itemView: View, private val itemClickListener: AccountItemClickListener) :
    AccountBindableItem(itemView) {
    override fun bindItem(item: AccountItem) = with(itemView) {
        val context = itemView.context
        // The cast throws if any item other than an AccountItemModel arrives here.
        val accountItem = item as AccountItemModel
        findViewById<TextView>(R.id.title).text = context.getString(accountItem.title)

        val subtitle = accountItem.subtitle
        // Text is set only when a subtitle is present, but visibility is reset on every bind, so a
        // recycled view never keeps an old subtitle showing.
        if (subtitle != null) {
            findViewById<TextView>(R.id.subtitle).text = context.getString(subtitle)
        }
        findViewById<TextView>(R.id.subtitle).visibility =
            if (accountItem.subtitle == null) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.icon).setImageDrawable(context.resources.getDrawable(accountItem.iconResource))
        setOnClickListener { itemClickListener.onItemClick(item) }
    }
}
