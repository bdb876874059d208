/*
 * Defines what an adapter supplies so a pinned header can be found for any item position, inflated
 * from a layout, recognised and filled with data.
 */
package com.drabelio.android.ui.recycler.itemDecoration

import android.view.View

interface StickyHeaderInterface {
    fun getHeaderPositionForItem(itemPosition: Int): Int

    fun getHeaderLayout(headerPosition: Int): Int

    fun isHeader(position: Int): Boolean

    fun bindHeaderData(header: View, headerPosition: Int)
}
