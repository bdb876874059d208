/*
 * Holds a separator row; bindItem ignores its item and changes no view.
 */
package com.drabelio.android.ui.recycler.duel

import android.view.View
import com.drabelio.android.ui.recycler.BaseViewHolder
import com.drabelio.android.ui.recycler.PrintableItem

class SeparatorViewHolder(itemView: View) : BaseViewHolder<PrintableItem>(itemView) {

    override fun bindItem(item: PrintableItem) {

    }

}
