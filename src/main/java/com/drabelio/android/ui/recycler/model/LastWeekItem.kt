/*
 * Data-less marker item whose only behavior is reporting view type -2.
 */
package com.drabelio.android.ui.recycler.model

import com.drabelio.android.ui.recycler.PrintableItem

class LastWeekItem : PrintableItem {
    override fun getViewType() = -2
}
