/*
 * Common type for play-off list rows; each row reports one of the three view-type constants below.
 */
package com.drabelio.android.ui.recycler.playoffs

interface PlayOffPrintableItem {

    fun getPrintableType() : Int

    companion object {
        const val GROUPED_MATCH = 1
        const val SINGLE_MATCH = 2
        const val PLAY_OFF_DETAILS = 3
    }
}
