/*
 * Header row for the play-off list, holding a title and active flag.
 */
package com.drabelio.android.ui.recycler.playoffs

data class PlayOffDetails(val title:String, val active:Boolean) : PlayOffPrintableItem {
    override fun getPrintableType(): Int = PlayOffPrintableItem.PLAY_OFF_DETAILS
}
