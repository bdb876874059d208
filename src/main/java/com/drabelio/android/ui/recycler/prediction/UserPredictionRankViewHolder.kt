/*
 * Fills one ranking row from a user ranking item. bindItem casts the item, stores it in
 * currentItem and then runs each setup step against that stored value: name, position, points,
 * level, avatar, rank info, click handlers and row opacity. Because the click lambdas read
 * currentItem only when the user taps, a recycled holder always reports the item it was last bound
 * to. No setup step works before bindItem has assigned the field.
 */
package com.drabelio.android.ui.recycler.prediction

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.drabelio.android.R
import com.drabelio.android.repository.model.UserRankingModel
import com.drabelio.android.ui.recycler.RankingItemClickListener
import com.drabelio.android.utils.AvatarPlaceHolder
import com.drabelio.android.utils.ViewUtil

class UserPredictionRankViewHolder(itemView: View, private val clickListener: RankingItemClickListener) : RecyclerView.ViewHolder(itemView) {

    private lateinit var currentItem: UserRankingModel

    fun bindItem(item: RankingPrintableItem) {
        // The cast throws ClassCastException if any other RankingPrintableItem reaches this
        // holder.
        currentItem = item as UserRankingModel
        setupName()
        setupRankPosition()
        setupPoints()
        setupLevel()
        setupProfilePicture()
        setupItemClicks()
        setupRankInfo()
        setupTextColorDependingOnPredictions()
    }

    private fun setupName() {
        itemView.findViewById<TextView>(R.id.username).text = currentItem.name
    }

    private fun setupRankPosition() {
        itemView.findViewById<TextView>(R.id.rankPosition).text = currentItem.position.toString()
        // A position of -1 hides the number with INVISIBLE, which keeps its layout space, and the
        // else branch restores it, because a recycled row may have been hidden before.
        if (currentItem.position == -1) {
            itemView.findViewById<TextView>(R.id.rankPosition).visibility = View.INVISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.rankPosition).visibility = View.VISIBLE
        }
    }

    private fun setupPoints() {
        // The points value is used twice: first to pick the plural form, then as the format
        // argument.
        itemView.findViewById<TextView>(R.id.points).text = itemView.context.resources.getQuantityString(R.plurals.account_points_header, currentItem.points, currentItem.points)
    }

    private fun setupLevel() {
        itemView.findViewById<TextView>(R.id.level).text = currentItem.level.toString()
    }

    private fun setupProfilePicture() {
        // The placeholder is built from the name and set before the image URI, so it stays on
        // screen until Fresco loads the picture.
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).hierarchy.setPlaceholderImage(AvatarPlaceHolder(currentItem.name))
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).setImageURI(currentItem.image)
    }

    private fun setupRankInfo() {
        itemView.findViewById<TextView>(R.id.rankInfo).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.rankInfo).text = itemView.context.resources.getQuantityString(R.plurals.predictions_rank_info, currentItem.donePredictions, currentItem.donePredictions)
    }

    private fun setupItemClicks() {
        // The lambda reads currentItem when the click happens, not when the row is bound.
        itemView.setOnClickListener {
            clickListener.onUserClickListener(currentItem)
        }
        itemView.setOnLongClickListener {
            clickListener.onUserLongClickListener(currentItem)
            // Returning true consumes the long press, so no plain click follows it.
            true
        }
    }

    private fun setupTextColorDependingOnPredictions() {
        // For example, donePredictions 0 and itsMe false give alpha 0.5, while a row for the
        // current user stays fully opaque even with no predictions.
        if (currentItem.donePredictions > 0 || currentItem.itsMe) {
            ViewUtil.setAlpha(itemView, 1f)
        } else {
            ViewUtil.setAlpha(itemView, .5f)
        }
    }
}
