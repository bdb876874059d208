/*
 * Single callback that each holder invokes with its bound item on tap.
 */
package com.drabelio.android.ui.recycler.account

interface AccountItemClickListener {

    fun onItemClick(item: AccountItem)
}
