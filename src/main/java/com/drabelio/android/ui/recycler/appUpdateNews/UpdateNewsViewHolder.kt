/*
 * Binds one update-news entry into a row: its title and text, an optional call-to-action button
 * and a mark-as-read control. binItem stores the model in a field that the click handlers read
 * later, so it must run before any click is handled. Marking the entry read changes the model's
 * read flag in place. Every bind sets the visibility of the call-to-action and read views again,
 * because holders are reused for other entries.
 */
package com.drabelio.android.ui.recycler.appUpdateNews

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.android.R
import com.drabelio.android.repository.model.UpdateNewModel
import com.drabelio.android.ui.recycler.ItemClickListener

class UpdateNewsViewHolder(itemView: View,
                           private val clickListener: ItemClickListener<UpdateNewModel>) :
    RecyclerView.ViewHolder(itemView) {

    private lateinit var updateNewModel: UpdateNewModel

    fun binItem(item: UpdateNewModel) {

        updateNewModel = item

        val title = itemView.findViewById<TextView>(R.id.title)
        title.text = item.title

        val description = itemView.findViewById<TextView>(R.id.description)
        description.text = item.text

        bindCtaIfItExists()

        bindMarkAsReadButton()
    }

    private fun bindCtaIfItExists() {
        // Both the text and the link must be non-null. If either is missing, the button is set to
        // GONE.
        if(updateNewModel.ctaText != null && updateNewModel.ctaLink != null) {
            showCtaButton()
            setupCtaClick()
        } else {
            itemView.findViewById<TextView>(R.id.ctaText).hideView()
        }
    }

    private fun showCtaButton() {
        itemView.findViewById<TextView>(R.id.ctaText).text = updateNewModel.ctaText
        itemView.findViewById<TextView>(R.id.ctaText).showView()
    }

    private fun setupCtaClick() {
        itemView.findViewById<TextView>(R.id.ctaText).setOnClickListener {
            openDeepLink()
        }
    }

    /**
     * The listener receives the whole model, not just the link.
     */
    private fun openDeepLink() {
        clickListener.onItemLinkClick(updateNewModel)
    }

    private fun bindMarkAsReadButton() {
        if(!updateNewModel.read) {
            showMarkAsReadButton()
        } else {
           showReadMark()
        }
    }

    /**
     * Button visibility and enabled flag are set here and the read mark is hidden, so a recycled
     * holder does not keep whatever markAsRead left.
     */
    private fun showMarkAsReadButton() {
        itemView.findViewById<TextView>(R.id.readButton).setOnClickListener {
            markAsRead()
        }
        itemView.findViewById<TextView>(R.id.readButton).isEnabled = true
        itemView.findViewById<TextView>(R.id.readButton).showView()
        itemView.findViewById<TextView>(R.id.readMark).hideView()
    }

    /**
     * Notifies the listener first, then disables the button and sets the model's read flag. A
     * later rebind of this model then takes the showReadMark path, which hides the button.
     */
    private fun markAsRead() {
        clickListener.onItemClick(updateNewModel)
        itemView.findViewById<TextView>(R.id.readButton).isEnabled = false
        updateNewModel.read = true

        itemView.findViewById<TextView>(R.id.readMark).showView()
    }

    private fun showReadMark() {
        itemView.findViewById<TextView>(R.id.readButton).hideView()
        itemView.findViewById<TextView>(R.id.readMark).showView()
    }

    private fun View.showView() {
        visibility = View.VISIBLE
    }

    private fun View.hideView() {
        visibility = View.GONE
    }

}
