/*
 * Shows a flat list that mixes week headers and predictions. Each item's printable type picks the
 * holder kind, and binding is done by position. setPredictions replaces the whole list and redraws
 * every row.
 */
package com.drabelio.android.ui.recycler.prediction.userPrediction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.android.R
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.ui.recycler.ItemClickListener
import java.util.ArrayList

class UserPredictionsAdapter(private val withEditMode: Boolean, private val itemClickListener: ItemClickListener<PredictionModel>? = null) : RecyclerView.Adapter<BaseViewHolder<UserPredictionsPrintableItem>>() {

    private val predictionItems = ArrayList<UserPredictionsPrintableItem>()

    override fun getItemViewType(position: Int): Int {
        // The value returned here becomes the viewType that onCreateViewHolder receives.
        return predictionItems[position].getPrintableType()
    }

    override fun getItemCount(): Int {
        return predictionItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UserPredictionsPrintableItem> {
        val viewHolder: BaseViewHolder<UserPredictionsPrintableItem>
        // Every type other than 1, including unexpected values, gets the header layout.
        if (viewType != 1) { // For headers
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.user_prediction_week_header, parent, false)
            viewHolder = UserPredictionsHeaderViewHolder(itemView)
        } else { // For predictions
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.user_prediction_item, parent, false)
            viewHolder = UserPredictionViewHolder(itemView, withEditMode, itemClickListener)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<UserPredictionsPrintableItem>, position: Int) {
        holder.bindItem(predictionItems[position])
    }

    fun setPredictions(list: List<UserPredictionsPrintableItem>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not appear until this method is called again.
        predictionItems.clear()
        predictionItems.addAll(list)
        // This rebinds every row without per-item animations.
        notifyDataSetChanged()
    }
}
