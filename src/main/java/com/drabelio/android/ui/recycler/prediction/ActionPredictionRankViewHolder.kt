/*
 * Binds an action row in the ranking list: the title and the optional icon come from resource ids
 * on a PredictionRankAction, and tapping the title opens ShareCodeActivity.
 */
package com.drabelio.android.ui.recycler.prediction

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.R
import com.drabelio.android.ui.activity.ShareCodeActivity
import com.drabelio.android.ui.recycler.model.PredictionRankAction

class ActionPredictionRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindItem(item: RankingPrintableItem) {
        val titleTextView = itemView.findViewById<TextView>(R.id.title)
        titleTextView.text = itemView.context.getString((item as PredictionRankAction).title)

        // Only a non-null drawable resource id sets the image.
        item.icon?.let { icon ->
            val iconImageView = itemView.findViewById<ImageView>(R.id.icon)
            iconImageView.setImageDrawable(itemView.context.resources.getDrawable(icon))
        }

        // The listener sits on the title view only, not on the whole row.
        itemView.findViewById<TextView>(R.id.title).setOnClickListener {
            itemView.context.startActivity(Intent(itemView.context, ShareCodeActivity::class.java))
        }
    }
}
