/*
 * Renders a pending duel row that always shows the challenged user's name, level and avatar,
 * whichever side the viewer is on, plus the formatted bet. bindItem stores the duel in currentItem
 * before the setup calls, which all read it.
 */
package com.drabelio.android.ui.recycler.duel

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.drabelio.android.R
import com.drabelio.android.repository.model.DuelModel
import com.drabelio.android.ui.recycler.BaseViewHolder
import com.drabelio.android.ui.recycler.PrintableItem
import com.drabelio.android.utils.AvatarPlaceHolder
import com.drabelio.android.utils.BetUtils

class PendingDuelViewHolder(itemView: View) : BaseViewHolder<PrintableItem>(itemView) {

    private lateinit var currentItem: DuelModel

    override fun bindItem(item: PrintableItem) {
        currentItem = item as DuelModel
        setupName()
        setupLevel()
        setupProfilePicture()
        setupBet()
    }

    private fun setupName() {
        val username = itemView.findViewById<TextView>(R.id.username)
        username.text = currentItem.challengedUser.name
    }

    private fun setupLevel() {
        itemView.findViewById<TextView>(R.id.level).text = currentItem.challengedUser.level.toString()
    }

    private fun setupProfilePicture() {
        val profilePic = itemView.findViewById<SimpleDraweeView>(R.id.profilePicture)
        // The placeholder built from the name is installed before setImageURI, so it shows until
        // the image loads.
        val placeholder = AvatarPlaceHolder(currentItem.challengedUser.name)
        profilePic.hierarchy.setPlaceholderImage(placeholder)
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).setImageURI(currentItem.challengedUser.image)
    }

    private fun setupBet() {
        // The bet is written into R.id.bet here, not into the info view that the other duel rows
        // use.
        val bet = itemView.findViewById<TextView>(R.id.bet)
        bet.text = BetUtils.getFormattedBet(currentItem.bet)
    }

}
