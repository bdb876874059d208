/*
 * Holds one match's teams, scores, date, state code and optional TV data, and exposes it as an
 * item for two recycler interfaces.
 */
package com.drabelio.android.repository.model

import com.drabelio.android.ui.recycler.PrintableItem
import com.drabelio.android.ui.recycler.pendingMatches.PendingMatchesPrintableItem

/**
 * Partido
 */
data class MatchModel(
    val idTournament: Long? = 0,
    val idFixture: Long? = 0,
    val idMatch: Long,
    val localTeam: TeamModel,
    val visitorTeam: TeamModel,
    val date: Long?,
    val state: Int,
    val localScore: Int,
    val visitorScore: Int,
    val tv: TvModel? = TvModel()
) : PendingMatchesPrintableItem, PrintableItem {

    /**
     * Codes for the state field; the class itself never checks that state holds one of them.
     */
    companion object {
        const val NOT_STARTED_STATE = 0
        const val PLAYING_STATE = 1
        const val SUSPENDED_STATE = 2
        const val FINISHED_STATE = 3
    }

    override fun getType(): Int = 1

    /**
     * The key is idMatch as decimal text, so matches sharing an id share a key.
     */
    override fun getKey(): String = idMatch.toString()

    override fun getViewType(): Int = 2
}
