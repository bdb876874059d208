/*
 * Duels row whose itemType is fixed to DUELS (13), unlike the models that carry a type field.
 */
package com.drabelio.android.ui.recycler.account

data class DuelsItemModel(val iconResource: Int, val pendingDuelsCount: Int) : AccountItem {
    override val itemType: Int
        get() = AccountItem.DUELS
}
