/*
 * Row holding two play-off matches shown together, reported as the GROUPED_MATCH view type.
 */
package com.drabelio.android.ui.recycler.playoffs

import com.drabelio.android.repository.model.playoffs.PlayOffMatchModel

data class PlayOffGroupedMatch(val matchesPair: Pair<PlayOffMatchModel, PlayOffMatchModel>) : PlayOffPrintableItem {
    override fun getPrintableType(): Int = PlayOffPrintableItem.GROUPED_MATCH
}
