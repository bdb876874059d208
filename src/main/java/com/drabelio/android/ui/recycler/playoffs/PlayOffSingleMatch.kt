/*
 * Row wrapping one play-off match, reported as the SINGLE_MATCH view type.
 */
package com.drabelio.android.ui.recycler.playoffs

import com.drabelio.android.repository.model.playoffs.PlayOffMatchModel

data class PlayOffSingleMatch(val playOffMatch: PlayOffMatchModel) : PlayOffPrintableItem {
    override fun getPrintableType(): Int = PlayOffPrintableItem.SINGLE_MATCH
}
