/*
 * Loads tournament play-offs by reading a local data source and then a remote one, which qualifier
 * annotations bind to the same TournamentDataSource type. getTournamentPlayOffs launches one IO
 * coroutine that runs a shared helper first on the local source, then on the remote one. For each
 * source, the helper maps a successful result to models for the callback, and only the remote pass
 * writes its raw data back to the local source. A single request can therefore fire the callback
 * twice, and an error from either source goes to onError.
 */
package com.drabelio.android.repository.tournament

import com.drabelio.android.api.ApiResult
import com.drabelio.android.dataSource.tournament.TournamentDataSource
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.playoffs.PlayOffModel
import com.drabelio.android.repository.model.playoffs.PlayOffsModelMapper
import com.drabelio.annotations.Local
import com.drabelio.annotations.Remote
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TournamentRepositoryImpl @Inject constructor(
    @Remote private val remoteTournamentDataSource: TournamentDataSource,
    @Local private val localTournamentDataSource: TournamentDataSource,
    private val playOffsMapper: PlayOffsModelMapper
) : TournamentRepository {

    /**
     * Callbacks run on this IO scope's threads.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun getTournamentPlayOffs(idTournament: String, callback: RepositoryCallback<List<PlayOffModel>, Exception>) {
        scope.launch {
            // Deliver cached data first, then fetch remotely and store the fresh result locally
            getTournamentFromDataSource(
                localTournamentDataSource,
                idTournament,
                callback
            )
            // This runs only after the local read returns, because both are sequential suspend
            // calls in one coroutine. A local Error result still lets the remote fetch go ahead.
            getTournamentFromDataSource(
                remoteTournamentDataSource,
                idTournament,
                callback,
                true
            )
        }
    }

    private suspend fun getTournamentFromDataSource(
        dataSource: TournamentDataSource,
        idTournament: String,
        callback: RepositoryCallback<List<PlayOffModel>, Exception>,
        shouldSave: Boolean? = false
    ) {
        // A null result from the data source skips both callbacks.
        dataSource.getTournamentPlayOffs(idTournament)?.let { result ->
            when (result) {
                is ApiResult.Success -> {
                    // The save comes before onSuccess, so the local copy is already updated when
                    // the caller gets the models.
                    if (shouldSave!!) {
                        localTournamentDataSource.saveTournamentPlayOffs(
                            idTournament,
                            result.data
                        )
                    }
                    callback.onSuccess(playOffsMapper.mapPlayOffEntities(result.data))
                }
                is ApiResult.Error -> {
                    // The remote pass reports errors too, so a caller may get cached models
                    // followed by an error.
                    callback.onError(result.exception)
                }
            }
        }
    }

}
