/*
 * Account entry with an icon whose view type is supplied by the caller.
 */
package com.drabelio.android.ui.recycler.account

data class VersionAccountItemModel(val type: Int, val iconResource: Int): AccountItem {

    override val itemType: Int get() {
        return type
    }
}
