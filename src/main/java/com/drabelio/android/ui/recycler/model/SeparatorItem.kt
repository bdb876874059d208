/*
 * Data-less marker item whose view type is always -1.
 */
package com.drabelio.android.ui.recycler.model

import com.drabelio.android.ui.recycler.PrintableItem

class SeparatorItem : PrintableItem {
    override fun getViewType() = -1
}
