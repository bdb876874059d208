/*
 * Callback contract for loading a tournament's play-off models by id, with failures reported as
 * Exception values.
 */
package com.drabelio.android.repository.tournament

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.playoffs.PlayOffModel

interface TournamentRepository {
    fun getTournamentPlayOffs(idTournament: String, callback: RepositoryCallback<List<PlayOffModel>, Exception>)
}
