/*
 * Binds a row that ignores its item and only forwards taps to the callback's onLastWeekPressed.
 */
package com.drabelio.android.ui.recycler.duel

import android.view.View
import com.drabelio.android.ui.recycler.BaseViewHolder
import com.drabelio.android.ui.recycler.PrintableItem

class LastWeekViewHolder(itemView: View, private val callback: DuelItemCallback) : BaseViewHolder<PrintableItem>(itemView) {

    override fun bindItem(item: PrintableItem) {
        itemView.setOnClickListener {
            callback.onLastWeekPressed()
        }
    }

}
