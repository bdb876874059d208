/*
 * Generic item callbacks with empty defaults, so implementers override only what they need.
 */
package com.drabelio.android.ui.recycler

interface ItemClickListener<T> {
    fun onItemClick(item: T) {}
    fun onItemLinkClick(item: T) {}
    fun onItemLongClick(item: T) {}
}
