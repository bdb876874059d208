/*
 * Fills one user row of a RecyclerView list from a UserRankingModel. bindItem casts and stores the
 * item, then sets the name, the points text, the level, the avatar and the row's click handler.
 * The click handler reads the stored item only when the row is tapped, so a recycled holder always
 * reports the user it was bound to most recently.
 */
package com.drabelio.android.ui.recycler.duel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.drabelio.android.R
import com.drabelio.android.repository.model.UserRankingModel
import com.drabelio.android.ui.recycler.ItemClickListener
import com.drabelio.android.ui.recycler.prediction.RankingPrintableItem
import com.drabelio.android.utils.AvatarPlaceHolder

class DuelUserViewHolder(itemView: View, private val clickListener: ItemClickListener<UserRankingModel>) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Set only by bindItem; if it is read before the first bind, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentItem: UserRankingModel

    fun bindItem(item: RankingPrintableItem) {
        // Throws ClassCastException for any RankingPrintableItem that is not a UserRankingModel,
        // such as a header or action row.
        currentItem = item as UserRankingModel

        setupName()
        setupPoints()
        setupLevel()
        setupProfilePicture()
        setupItemClick()
    }

    private fun setupName() {
        itemView.findViewById<TextView>(R.id.username).text = currentItem.name
    }

    private fun setupPoints() {
        // The points value is passed twice: first to choose the plural form (for example 1 against
        // 5), then as the format argument that puts the number into the text.
        itemView.findViewById<TextView>(R.id.points).text = itemView.context.resources.getQuantityString(
            R.plurals.account_points_header,
            currentItem.points,
            currentItem.points
        )
    }

    private fun setupLevel() {
        itemView.findViewById<TextView>(R.id.level).text = currentItem.level.toString()
    }

    private fun setupProfilePicture() {
        // The name-based placeholder is set before the URI, so it shows while the image is
        // loading.
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).hierarchy.setPlaceholderImage(AvatarPlaceHolder(currentItem.name))
        itemView.findViewById<SimpleDraweeView>(R.id.profilePicture).setImageURI(currentItem.image)
    }

    private fun setupItemClick() {
        // This replaces the listener from any earlier bind, and the lambda reads currentItem at
        // tap time.
        itemView.setOnClickListener {
            clickListener.onItemClick(currentItem)
        }
    }
}
