/*
 * Base ViewHolder whose subclasses fill their row from one T item.
 */
package com.drabelio.android.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindItem(item: T)
}
