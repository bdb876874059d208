/*
 * Binds a ranking section header row by showing a string resource from the item.
 */
package com.drabelio.android.ui.recycler.prediction

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.R
import com.drabelio.android.ui.recycler.model.PredictionRankHeader

class HeaderPredictionRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindItem(item: RankingPrintableItem) {
        val headerTextView = itemView.findViewById<TextView>(R.id.header)
        // The item must be a PredictionRankHeader, whose header is a string resource id.
        headerTextView.text = itemView.context.getString((item as PredictionRankHeader).header)
    }
}
