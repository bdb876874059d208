/*
 * Binds a team row. It shows the team name, draws the bitmap that Utils.getTeamBadge builds from
 * the badge field, and reports idTeam when the row is tapped.
 */
package com.drabelio.android.ui.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drabelio.android.R
import com.drabelio.android.repository.model.TeamModel
import com.drabelio.android.utils.Utils

class OnBoardingTeamViewHolder(itemView: View,
                               private val clickListener: OnBoardingItemClickListener
): OnBoardingBindableItem<TeamModel>(itemView) {
    override fun bindItem(item: TeamModel) {
        itemView.findViewById<TextView>(R.id.teamName).apply {
            text = item.name
        }

        itemView.findViewById<ImageView>(R.id.icon).apply {
            // The labeled this reaches the holder's itemView, because inside apply this is the
            // ImageView.
            this.setImageBitmap(
                Utils.getTeamBadge(
                    this@OnBoardingTeamViewHolder.itemView.context,
                    item.badge
                )
            )
        }
        // Setting the listener again on every bind makes a recycled row report its current team's
        // id.
        itemView.setOnClickListener {
            clickListener.onItemClick(item.idTeam)
        }
    }
}
