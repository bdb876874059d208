/*
 * Tournament header row for the pending-matches list, typed by a fixed code and keyed by
 * tournament id plus fixture name.
 */
package com.drabelio.android.repository.model

import com.drabelio.android.ui.recycler.pendingMatches.PendingMatchesPrintableItem

data class TournamentInfoModel(
        val idTournament: Long,
        val tournamentName: String? = "",
        val fixtureName: String? = "",
        val orderBy: Int? = 0
) : PendingMatchesPrintableItem {
    override fun getType(): Int = 2

    /**
     * A null fixtureName appends "null"; id 7 with "Round 1" gives "7Round 1".
     */
    override fun getKey(): String = idTournament.toString() + fixtureName
}
