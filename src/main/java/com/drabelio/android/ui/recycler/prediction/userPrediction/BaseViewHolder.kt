/*
 * Lets one adapter bind header and prediction rows through one call.
 */
package com.drabelio.android.ui.recycler.prediction.userPrediction

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindItem(item: T)
}
