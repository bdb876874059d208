/*
 * Binds one pending match row: the two team short names, a status line chosen by match state, and
 * a TV channel label whose background depends on the broadcast type. bindItem casts the item to
 * MatchModel, fills both names, then calls setupMetadata and setupTV, and finally wires a row
 * click to the listener. Holders are recycled, so every branch sets each view it touches, and
 * nothing from a previously bound match is left behind.
 */
package com.drabelio.android.ui.recycler.pendingMatches

import android.view.View
import android.widget.TextView
import com.drabelio.android.R
import com.drabelio.android.repository.model.MatchModel
import com.drabelio.android.utils.Utils
import java.util.Date

class PendingMatchViewHolder(
    itemView: View,
    private val clickListener: PendingMatchesClickListener
) : PendingViewHolder(itemView) {

    /**
     * The cast throws ClassCastException for any item that is not a MatchModel.
     */
    override fun bindItem(item: PendingMatchesPrintableItem) {
        itemView.findViewById<TextView>(R.id.localTeamName).text =
            (item as MatchModel).localTeam.shortName
        itemView.findViewById<TextView>(R.id.visitorTeamName).text =
            (item as MatchModel).visitorTeam.shortName
        setupMetadata(item as MatchModel)
        setupTV(item as MatchModel)
        // After the cast, item is smart-cast to MatchModel, so the listener receives the bound
        // match, and setting the listener on each bind replaces the one from the holder's previous
        // item.
        itemView.setOnClickListener { clickListener.onMatchClicked(item) }
    }

    /**
     * With no tv info the channel text is cleared and the layout's default background is set.
     */
    private fun setupTV(item: MatchModel) {
        val tvModel = item.tv
        if (tvModel != null) {
            // For example, type 1 gives the free background, 2 the paid one, and any other value,
            // such as 0, falls back to the default.
            val backgroundColor = when (tvModel.type) {
                1 -> R.drawable.free_tv_background
                2 -> R.drawable.paid_tv_background
                else -> R.drawable.default_tv_background
            }
            itemView.findViewById<TextView>(R.id.tvInfo)
                .setBackgroundResource(backgroundColor)
            itemView.findViewById<TextView>(R.id.tvInfo).text = tvModel.name
        } else {
            itemView.findViewById<TextView>(R.id.tvInfo).setBackgroundResource(R.drawable.default_tv_background)
            itemView.findViewById<TextView>(R.id.tvInfo).text = ""
        }
    }

    //Metadata info text (Result, starts in...)
    private fun setupMetadata(matchModel: MatchModel) {
        // State 1 formats both scores into prediction_playing_info and 3 into final_result, always
        // local score first, 2 shows the suspended text, and any other state shows the formatted
        // date.
        itemView.findViewById<TextView>(R.id.metadata).text = when (matchModel.state) {
            1 -> {
                itemView.context.getString(
                    R.string.prediction_playing_info,
                    matchModel.localScore,
                    matchModel.visitorScore
                )
            }
            3 -> {
                itemView.context.getString(
                    R.string.final_result,
                    matchModel.localScore,
                    matchModel.visitorScore
                )
            }
            2 -> itemView.context.getString(R.string.suspended)
            else -> {
                // The !! throws NullPointerException if a match in any other state has no date,
                // and the Long is read as epoch milliseconds by Date.
                Utils.formatMatchDate2(itemView.context, Date(matchModel.date!!), 0)
            }
        }
    }
}
