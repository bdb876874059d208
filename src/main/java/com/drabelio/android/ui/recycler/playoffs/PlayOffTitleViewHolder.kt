/*
 * Shows a play-off title row by writing the item's title into the playoffTitle text view.
 */
package com.drabelio.android.ui.recycler.playoffs

import android.view.View
import android.widget.TextView

import com.drabelio.android.R
import com.drabelio.android.ui.recycler.prediction.userPrediction.BaseViewHolder

class PlayOffTitleViewHolder(view: View) : BaseViewHolder<PlayOffPrintableItem>(view) {
    override fun bindItem(item: PlayOffPrintableItem) {
        val playOffTitle = itemView.findViewById<TextView>(R.id.playoffTitle)
        // The cast throws if an item that is not a PlayOffDetails reaches this holder.
        playOffTitle.text = (item as PlayOffDetails).title
    }
}
