/*
 * Generic row built from string and drawable resource ids; itemType just echoes type.
 */
package com.drabelio.android.ui.recycler.account

data class AccountItemModel(val type: Int, val title: Int, val subtitle: Int? = null, val iconResource: Int) : AccountItem {
    override val itemType: Int
        get() = type
}
