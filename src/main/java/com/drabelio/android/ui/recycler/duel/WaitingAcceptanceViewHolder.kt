/*
 * Fills a duel row with the challenger's name, level, avatar and bet, plus an accept button.
 * bindItem stores the item, cast to DuelModel, in a lateinit field that the setup helpers read, so
 * it must be set first. It then points the button at the callback given at construction. Finally
 * it sets the button's label and enabled state from duel.accepted.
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

class WaitingAcceptanceViewHolder(itemView: View, private val callback: DuelItemCallback)
    : BaseViewHolder<PrintableItem>(itemView) {

    private lateinit var currentItem : DuelModel

    override fun bindItem(item: PrintableItem) {
        currentItem = item as DuelModel

        setupName()
        setupLevel()
        setupProfilePicture()
        setupInfo()
        // Passes item, which the cast above has already smart-cast to DuelModel.
        setupCallback(item)
    }

    private fun setupName() {
        itemView.findViewById<TextView>(R.id.username).text = currentItem.challengerUser.name
    }

    private fun setupInfo() {
        itemView.findViewById<TextView>(R.id.info).text =
            BetUtils.getFormattedBet(currentItem.bet)
    }

    private fun setupLevel() {
        itemView.findViewById<TextView>(R.id.level).text = "${currentItem.challengerUser.level}"
    }

    private fun setupProfilePicture() {
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).hierarchy
            .setPlaceholderImage(AvatarPlaceHolder(currentItem.challengerUser.name))

        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture)
            .setImageURI(currentItem.challengerUser.image)
    }

    /**
     * The listener is replaced on every bind, so a click reports the duel now bound to this view
     * rather than an earlier one.
     */
    private fun setupCallback(duel: DuelModel) {
        itemView.findViewById<TextView>(R.id.acceptDuel).setOnClickListener {
            callback.onAcceptDuel(duel) }

        // The button text and enabled state are set on every bind, so a recycled view does not
        // keep whatever a previous bind set.
        setupDuelButtonText(duel)
    }

    /**
     * accepted is nullable. Only true counts as accepted, while null and false both show the
     * accept label.
     */
    private fun setupDuelButtonText(duel: DuelModel) {
        // Accepted duels disable the button to block a second accept; a refused or pending duel
        // re-enables it in case the view was recycled.
        if(duel.accepted == true) {
            itemView.findViewById<TextView>(R.id.acceptDuel).text =
                itemView.context.getText(R.string.accepted)

            itemView.findViewById<TextView>(R.id.acceptDuel).isEnabled = false
        } else {
            itemView.findViewById<TextView>(R.id.acceptDuel).text =
                itemView.context.getText(R.string.accept_duel)

            itemView.findViewById<TextView>(R.id.acceptDuel).isEnabled = true
        }
    }
}
