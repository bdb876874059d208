/*
 * Fills a duel row with the opponent's details, where the opponent is whichever side of the duel
 * is not flagged as the current user. bindItem casts the item to DuelModel and stores it and the
 * opponent in lateinit fields. Each setup step then reads those fields to fill the name, level,
 * avatar and bet views. The name also shows the opponent's predicted score when one exists. The
 * fields must be set before any helper runs, so the order inside bindItem matters.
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

class SuspendedDuelViewHolder(itemView: View)
    : BaseViewHolder<PrintableItem>(itemView) {

    private lateinit var currentItem : DuelModel
    private lateinit var user : UserRankingModel

    override fun bindItem(item: PrintableItem) {
        // Binding an item that is not a DuelModel throws ClassCastException here.
        currentItem = item as DuelModel
        user = getOtherUser()

        setupName(getOtherPrediction())
        setupLevel()
        setupProfilePicture()
        setupBet()
    }

    /**
     * Picks the challenged user when the challenger is me. Otherwise it picks the challenger,
     * which also happens if neither side is flagged.
     */
    private fun getOtherUser(): UserRankingModel =
        if(currentItem.challengerUser.itsMe) currentItem.challengedUser else currentItem.challengerUser

    /**
     * Uses the same test as getOtherUser, so the prediction always belongs to the user whose name
     * is shown.
     */
    private fun getOtherPrediction(): PredictionModel? =
        if(currentItem.challengerUser.itsMe) currentItem.challengedUserPrediction else currentItem.challengerUserPrediction

    private fun setupName(prediction: PredictionModel?) {
        val userName : String = getNameText(prediction)
        itemView.findViewById<TextView>(R.id.username).text = userName
    }

    /**
     * For example, a user named Ana with prediction 2 and 1 reads "Ana (2-1)". A null prediction
     * leaves just "Ana".
     */
    private fun getNameText(prediction: PredictionModel?): String =
            prediction?.let {
                "${user.name} (${getUserPredictionFormatted(it)})"
            } ?: user.name

    private fun getUserPredictionFormatted(prediction: PredictionModel): String =
        "${prediction.localScore}-${prediction.visitorScore}"

    private fun setupLevel() {
        itemView.findViewById<TextView>(R.id.level).text = "${user.level}"
    }

    /**
     * The placeholder is built from the name and is shown until the image at user.image loads.
     */
    private fun setupProfilePicture() {
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).hierarchy
            .setPlaceholderImage(AvatarPlaceHolder(user.name))

        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture)
            .setImageURI(user.image)
    }

    private fun setupBet() {
        itemView.findViewById<TextView>(R.id.info).text =
            BetUtils.getFormattedBet(currentItem.bet)
    }
}
