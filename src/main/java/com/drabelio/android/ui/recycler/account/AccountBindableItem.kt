/*
 * Common holder base, so the adapter can bind any account row through one call.
 */
package com.drabelio.android.ui.recycler.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AccountBindableItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindItem(item: AccountItem)

}
