/*
 * Callback the match holder calls with the MatchModel of the row that was clicked.
 */
package com.drabelio.android.ui.recycler.pendingMatches

import com.drabelio.android.repository.model.MatchModel

interface PendingMatchesClickListener {
    fun onMatchClicked(match: MatchModel)
}
