/*
 * Shows an accepted duel from the local user's side, so the row names the opponent and not the
 * local user. bindItem casts the item to DuelModel and stores it. The helpers then read that
 * field, pick the opponent by checking the challenger's itsMe flag, build the name with the
 * opponent's score prediction, and fill in the level, avatar and bet.
 */
package com.drabelio.android.ui.recycler.duel

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.drabelio.android.R
import com.drabelio.android.repository.model.DuelModel
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.repository.model.UserRankingModel
import com.drabelio.android.ui.recycler.BaseViewHolder
import com.drabelio.android.ui.recycler.PrintableItem
import com.drabelio.android.utils.AvatarPlaceHolder
import com.drabelio.android.utils.BetUtils

class AcceptedDuelViewHolder (itemView: View): BaseViewHolder<PrintableItem>(itemView) {

    private lateinit var currentItem: DuelModel

    override fun bindItem(item: PrintableItem) {
        // The cast throws ClassCastException if any other PrintableItem is bound to this holder.
        currentItem = item as DuelModel
        val user = getOtherUser()

        setupName(user, getOtherPrediction())
        setupLevel(user)
        setupProfilePicture(user)
        setupBet()
    }

    private fun getOtherUser(): UserRankingModel {
        return if (currentItem.challengerUser.itsMe) {
            currentItem.challengedUser
        } else {
            currentItem.challengerUser
        }
    }

    /**
     * When the local user is the challenger, the challenged side's prediction is nullable and is
     * forced non-null here. An accepted duel must therefore already carry that prediction.
     */
    private fun getOtherPrediction(): PredictionModel {
        return if (currentItem.challengerUser.itsMe) {
            currentItem.challengedUserPrediction!!
        } else {
            currentItem.challengerUserPrediction
        }
    }

    private fun setupName(user: UserRankingModel, prediction: PredictionModel) {
        // A user named Sam with a 2-1 prediction is shown as "Sam (2-1)".
        itemView.findViewById<TextView>(R.id.username).text = "${user.name} (${getUserPredictionFormatted(prediction)})"
    }

    private fun getUserPredictionFormatted(prediction: PredictionModel): String {
        return "${prediction.localScore}-${prediction.visitorScore}"
    }

    private fun setupLevel(user: UserRankingModel) {
        itemView.findViewById<TextView>(R.id.level).text = user.level.toString()
    }

    private fun setupProfilePicture(user: UserRankingModel) {
        // The placeholder is set before the image URI so the avatar area is filled while the
        // picture loads.
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).hierarchy.setPlaceholderImage(
           AvatarPlaceHolder(user.name)
       )
       itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).setImageURI(user.image)
    }

    private fun setupBet() {
        itemView.findViewById<TextView>(R.id.bet).text = BetUtils.getFormattedBet(currentItem.bet)
    }
}
