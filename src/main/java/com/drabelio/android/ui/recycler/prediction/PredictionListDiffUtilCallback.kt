/*
 * Tells DiffUtil how two prediction lists differ: rows are paired by prediction id and need
 * rebinding only when a state changes.
 */
package com.drabelio.android.ui.recycler.prediction

import androidx.recyclerview.widget.DiffUtil

import com.drabelio.android.repository.model.PredictionModel

class PredictionListDiffUtilCallback(
    private val oldItems: List<PredictionModel>,
    private val newItems: List<PredictionModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the prediction state and its match's state count, and a null match on both sides
        // compares equal.
        return oldItems[oldItemPosition].state == newItems[newItemPosition].state
                && oldItems[oldItemPosition].match?.state == newItems[newItemPosition].match?.state
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].idPrediction == newItems[newItemPosition].idPrediction
    }
}
