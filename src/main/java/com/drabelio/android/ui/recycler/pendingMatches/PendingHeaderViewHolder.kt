/*
 * Fills a section header row with the pending_match_tournament_info string, formatted with the
 * tournament name and the fixture name.
 */
package com.drabelio.android.ui.recycler.pendingMatches

import android.view.View
import android.widget.TextView
import com.drabelio.android.R
import com.drabelio.android.repository.model.TournamentInfoModel

class PendingHeaderViewHolder(itemView: View) :
    PendingViewHolder(itemView) {
    override fun bindItem(item: PendingMatchesPrintableItem) {
        // Precondition: the item must be a TournamentInfoModel, or the cast throws
        // ClassCastException.
        itemView.findViewById<TextView>(R.id.header).text = itemView.context.getString(
            R.string.pending_match_tournament_info,
            (item as TournamentInfoModel).tournamentName,
            (item as TournamentInfoModel).fixtureName
        )
    }
}
