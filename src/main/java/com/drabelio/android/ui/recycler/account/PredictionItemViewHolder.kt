/*
 * Binds a prediction account row by casting the item to PredictionAccountItemModel, writing its
 * three point values and a formatted last-update date into text views, and wiring two clicks.
 * Tapping the predictions view hands the item back to the shared AccountItemClickListener. Tapping
 * the ranking view starts PredictionRankingActivity directly from the row's context.
 */
package com.drabelio.android.ui.recycler.account

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.drabelio.android.R
import com.drabelio.android.ui.activity.PredictionRankingActivity
import com.drabelio.android.utils.Utils

import java.util.Date

class PredictionItemViewHolder(itemView: View,
                         private val itemClickListener: AccountItemClickListener): AccountBindableItem(itemView) {

    override fun bindItem(item: AccountItem) {

        // Throws ClassCastException if the adapter routes any other AccountItem here, so the
        // view-type mapping must send only PredictionAccountItemModel items.
        val accountItemModel = item as PredictionAccountItemModel

        itemView.findViewById<TextView>(R.id.currentWeekScore).text = String.format("%s", accountItemModel.currentPoints)
        itemView.findViewById<TextView>(R.id.lastWeekScore).text = String.format("%s", accountItemModel.lastWeekPoints)
        itemView.findViewById<TextView>(R.id.weeklyRecord).text = String.format("%s", accountItemModel.weeklyRecord)

        // lastUpdate is read as epoch milliseconds, and the formatted date is lowercased before it
        // is inserted into the prediction_last_update string.
        val dateText = Utils.formatMatchDate2(itemView.context, Date(accountItemModel.lastUpdate), 0).toLowerCase()

        itemView.findViewById<TextView>(R.id.lastUpdate).text = itemView.context.getString(R.string.prediction_last_update, dateText)

        // Listeners are replaced on every bind, so a recycled view never keeps an earlier item's
        // click.
        itemView.findViewById<TextView>(R.id.predictions).setOnClickListener {
            itemClickListener.onItemClick(item)
        }

        itemView.findViewById<TextView>(R.id.title).text = itemView.context.resources.getString(R.string.week)

        itemView.findViewById<TextView>(R.id.ranking).setOnClickListener {
            itemView.context.startActivity(Intent(itemView.context, PredictionRankingActivity::class.java))
        }

    }
}
