/*
 * Fills an expired-duel row in the duel list. bindItem casts and stores the DuelModel, picks the
 * opponent, and shows that user's name, level and avatar. The bet text comes from the duel itself.
 * The helpers must run after currentItem is set, which bindItem does first.
 */
package com.drabelio.android.ui.recycler.duel

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.drabelio.android.R
import com.drabelio.android.repository.model.DuelModel
import com.drabelio.android.repository.model.UserRankingModel
import com.drabelio.android.ui.recycler.BaseViewHolder
import com.drabelio.android.ui.recycler.PrintableItem
import com.drabelio.android.utils.AvatarPlaceHolder
import com.drabelio.android.utils.BetUtils

class ExpiredDuelViewHolder(itemView: View) : BaseViewHolder<PrintableItem>(itemView) {

    /**
     * Set only by bindItem; reading it before the first bind throws.
     */
    private lateinit var currentItem: DuelModel

    override fun bindItem(item: PrintableItem) {
        // Throws ClassCastException if the adapter binds any item that is not a DuelModel.
        currentItem = item as DuelModel
        val user = getOtherUser()

        setupName(user)
        setupLevel(user)
        setupProfilePicture(user)
        setupBet()
    }

    /**
     * Returns the challenged user only when the challenger is the current user. Otherwise it
     * returns the challenger, including when neither side is flagged as the current user.
     */
    private fun getOtherUser(): UserRankingModel {
        return if (currentItem.challengerUser.itsMe)
            currentItem.challengedUser
        else
            currentItem.challengerUser
    }

    private fun setupName(user: UserRankingModel) {
        itemView.findViewById<TextView>(R.id.username).text = user.name
    }

    private fun setupLevel(user: UserRankingModel) {
        itemView.findViewById<TextView>(R.id.level).text = user.level.toString()
    }

    private fun setupProfilePicture(user: UserRankingModel) {
        // The placeholder is set before the URI, so the name-based avatar shows while the image
        // loads.
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).hierarchy.setPlaceholderImage(AvatarPlaceHolder(user.name))
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).setImageURI(user.image)
    }

    private fun setupBet() {
        // The bet text is formatted by BetUtils from the duel's bet value.
        itemView.findViewById<TextView>(R.id.info).text = BetUtils.getFormattedBet(currentItem.bet)
    }
}
