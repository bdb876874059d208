/*
 * Renders a duel row with the opponent's name and prediction, level, avatar and bet, but with no
 * result mark. bindItem stores the duel and the opponent in fields, and the setup helpers read
 * those fields. So user must be assigned before setupName, setupLevel and setupProfilePicture run.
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

class NullDuelViewHolder(itemView: View) : BaseViewHolder<PrintableItem>(itemView) {

    private lateinit var currentItem: DuelModel
    /**
     * Set from getOtherUser on each bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: UserRankingModel

    override fun bindItem(item: PrintableItem) {
        currentItem = item as DuelModel

        user = getOtherUser()
        setupName(getOtherPrediction())
        setupLevel()
        setupProfilePicture()
        setupBet()
    }

    private fun getOtherUser(): UserRankingModel =
            if (currentItem.challengerUser.itsMe) {
                currentItem.challengedUser
            } else {
                currentItem.challengerUser

            }

    private fun getOtherPrediction(): PredictionModel =
            if (currentItem.challengerUser.itsMe) {
                // Throws NullPointerException if the viewer is the challenger and the challenged
                // user's prediction is null.
                currentItem.challengedUserPrediction!!
            } else {
                currentItem.challengerUserPrediction

            }

    private fun setupName(prediction: PredictionModel) {
        val username = itemView.findViewById<TextView>(R.id.username)
        // For example, a name N with scores 0 and 3 is shown as "N (0-3)".
        username.text = user.name + " (" + getUserPredictionFormatted(prediction) + ")"
    }

    private fun getUserPredictionFormatted(prediction: PredictionModel) = "${prediction.localScore}-${prediction.visitorScore}"

    private fun setupLevel() {
        itemView.findViewById<TextView>(R.id.level).text = user.level.toString()
    }

    private fun setupProfilePicture() {
        val profilePic = itemView.findViewById<SimpleDraweeView>(R.id.profilePicture)
        val placeholder = AvatarPlaceHolder(user.name)
        profilePic.hierarchy.setPlaceholderImage(placeholder)
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).setImageURI(user.image)
    }

    private fun setupBet() {
        val bet = itemView.findViewById<TextView>(R.id.info)
        bet.text = BetUtils.getFormattedBet(currentItem.bet)
    }

}
