/*
 * Feeds a RecyclerView a growing list of update-news entries. Each row is inflated from
 * update_news_item and bound by UpdateNewsViewHolder, which gets the same click listener so that
 * taps reach the caller.
 */
package com.drabelio.android.ui.recycler.appUpdateNews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.android.R
import com.drabelio.android.repository.model.UpdateNewModel
import com.drabelio.android.ui.recycler.ItemClickListener

class UpdateNewsAdapter(private val clickListener: ItemClickListener<UpdateNewModel>) :
    RecyclerView.Adapter<UpdateNewsViewHolder>() {

    private val items = mutableListOf<UpdateNewModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends to the entries already held instead of replacing them, then redraws every row, so
     * calling it twice with the same list shows each entry twice.
     */
    fun addItems(updateNews: List<UpdateNewModel>) {
        items.addAll(updateNews)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateNewsViewHolder {
        return UpdateNewsViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.update_news_item, parent, false), clickListener)
    }

    override fun onBindViewHolder(holder: UpdateNewsViewHolder, position: Int) {
        holder.binItem(items[position])
    }
}
