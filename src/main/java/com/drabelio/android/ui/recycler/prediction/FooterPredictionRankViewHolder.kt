/*
 * Holds the ranking footer row, which binds no data.
 */
package com.drabelio.android.ui.recycler.prediction

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FooterPredictionRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
