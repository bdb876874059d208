package com.drabelio.android.repository.prediction

import com.drabelio.android.api.ApiResult
import com.drabelio.android.dataSource.tournament.TournamentDataSource
import com.drabelio.android.repository.RepositoryCallback

/**
 * Obtem os palpites pendentes do dia, baseados nas partidas dos jogos do dia e nos palpites já feitos localmentes.
 * O processo de exibição dessas partidas pendentes requer estas partidas obtidas e os palpites locais, e então compara e põe
 * em exibição o que é pendente.
 */
suspend fun PredictionRepositoryImpl.loadPendingPredictions(
    dataSource : TournamentDataSource,
    storeInCache : Boolean,
    callback: RepositoryCallback) {

    // A null result from the data source ends the load silently, with no callback at all.
    val todayMatches = dataSource.getMatchesForToday() ?: return

    // Only an error result reaches onError; any other non-success result returns without notifying
    // the callback.
    if (todayMatches !is ApiResult.Success) {
        if(todayMatches is ApiResult.Error)
            callback.onError(todayMatches.exception)
        return
    }

    // Today's matches are cached before filtering, so the cache holds every match, not just the
    // pending ones.
    if(storeInCache)
        localTournamentDataSource.saveMatchesForToday(todayMatches.data)

    val localPredictionsKeysWithState = localPredictionDataSource.getLocalPredictionKeysWithState()
    val localPredictionsKeys = localPredictionsKeysWithState.keys

    // A match is pending when its id, as a string, is not among the local prediction keys,
    // whatever state is stored for that key.
    val pendingTodayMatches = todayMatches.data.filter { !localPredictionsKeys.contains( it.idMatch.toString() ) }

    setupTodayPendingPredictions(
        pendingPrediction = mapper.mapMatchEntities(pendingTodayMatches),
        success = {
            callback.onSuccess(it)
        },
        fail = {
            callback.onError(it)
        })
}
