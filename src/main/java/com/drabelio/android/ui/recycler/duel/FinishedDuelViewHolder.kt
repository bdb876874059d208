/*
 * Renders one finished duel row from the viewer's side. bindItem casts the item to DuelModel and
 * stores it in currentItem. It then picks the opponent and the opponent's prediction, and fills
 * the name, level, avatar, bet and result views in turn. Every helper reads currentItem, so
 * bindItem must assign it before any of them run.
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

class FinishedDuelViewHolder(itemView: View) : BaseViewHolder<PrintableItem>(itemView) {

    private lateinit var currentItem: DuelModel

    override fun bindItem(item: PrintableItem) {
        // The cast throws ClassCastException if the adapter hands this holder anything other than
        // a DuelModel.
        currentItem = item as DuelModel

        val user = getOtherUser()
        setupName(user, getOtherPrediction())
        setupLevel(user)
        setupProfilePicture(user)
        setupBet()
        setupResult()
    }

    /**
     * Returns the challenged user when the challenger is the viewer and the challenger otherwise,
     * so a duel where neither side is flagged as the viewer shows the challenger.
     */
    private fun getOtherUser(): UserRankingModel =
        if (currentItem.challengerUser.itsMe) {
            currentItem.challengedUser
        } else {
            currentItem.challengerUser

        }

    /**
     * Picks the prediction the same way getOtherUser picks the user. The !! throws
     * NullPointerException when the viewer is the challenger and the challenged user's prediction
     * is null.
     */
    private fun getOtherPrediction(): PredictionModel =
            if (currentItem.challengerUser.itsMe) {
                currentItem.challengedUserPrediction!!
            } else {
                currentItem.challengerUserPrediction

            }

    private fun setupName(user: UserRankingModel, prediction: PredictionModel) {
        val username = itemView.findViewById<TextView>(R.id.username)
        // A name N with scores 2 and 1 is shown as "N (2-1)".
        username.text = user.name + " (" + getUserPredictionFormatted(prediction) + ")"
    }

    private fun getUserPredictionFormatted(prediction: PredictionModel) = "${prediction.localScore}-${prediction.visitorScore}"

    private fun setupLevel(user: UserRankingModel) {
        itemView.findViewById<TextView>(R.id.level).text = user.level.toString()
    }

    private fun setupProfilePicture(user: UserRankingModel) {
        val profilePic = itemView.findViewById<SimpleDraweeView>(R.id.profilePicture)
        // The placeholder built from the name is installed before setImageURI, so it shows until
        // the image loads.
        val placeholder = AvatarPlaceHolder(user.name)
        profilePic.hierarchy.setPlaceholderImage(placeholder)
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).setImageURI(user.image)
    }
    
    private fun setupBet() {
        val bet = itemView.findViewById<TextView>(R.id.info)
        bet.text = BetUtils.getFormattedBet(currentItem.bet)
    }
    
    private fun setupResult() {
        // Only 0 maps to lost and only 1 maps to won; any other value, such as 2 or -1, is shown
        // as a draw.
        when (currentItem.result) {
            0 -> {
                setResultStyleAndText(R.string.duel_lost, R.color.wrong_prediction, R.drawable.duel_lost_background)
            }
            1 -> {
                setResultStyleAndText(R.string.duel_won, R.color.right_prediction, R.drawable.duel_won_background)
            }
            else -> {
                setResultStyleAndText(R.string.duel_draw, R.color.gray_50, R.drawable.duel_draw_background)
            }
        }
    }
    
    private fun setResultStyleAndText(text: Int, textColorRes: Int, backgroundRes: Int) {
        itemView.findViewById<TextView>(R.id.resultMark).text = itemView.context.resources.getText(text)
        itemView.findViewById<TextView>(R.id.resultMark).setTextColor(itemView.context.resources.getColor(textColorRes))
    }

}
