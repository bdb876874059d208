/*
 * Account entry holding an icon and a read-update count, with a fixed view type of 12.
 */
package com.drabelio.android.ui.recycler.account

data class UpdateNewsItemModel(val iconResource: Int, val readUpdatesCount: Int): AccountItem {
    override val itemType: Int get() {
        return 12
    }
}
