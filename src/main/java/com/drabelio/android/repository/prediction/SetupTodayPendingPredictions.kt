/*
 * Groups the day's matches by pending-prediction key, pairs each group with a TournamentInfoModel
 * built from its loaded tournament and fixture, and passes success a map sorted by order,
 * tournament name, then fixture name. An exception from any load leaves coroutineScope, so success
 * is skipped.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.repository.model.MatchModel
import com.drabelio.android.repository.model.TournamentInfoModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private suspend fun PredictionRepositoryImpl.setupTodayPendingPredictions(
    matchOfDay: List<MatchModel>,
    error: (e: Exception) -> Unit,
    success: (Map<TournamentInfoModel, List<MatchModel>>) -> Unit
) {
    coroutineScope {
        // Matches sharing a key form one group.
        val pendingPredictionsByDateTime = matchOfDay.groupBy {
            it.toPendingPredictionKey()
        }
        var todayPendingPredictions = mutableMapOf<TournamentInfoModel, List<MatchModel>>()
        // Each key's tournament and fixture are loaded together and awaited before the next key starts
        pendingPredictionsByDateTime.keys.forEach { item ->
            val deferredTournamentInfo = async {
                loadTournament(item, this, error, pendingPredictionsByDateTime)
            }
            val deferredFixture = async {
                loadFixture(item, this, error, pendingPredictionsByDateTime)
            }

            val tournament = deferredTournamentInfo.await()
            // idTournament!! throws when the loaded tournament lacks an id.
            val tournamentInfo = TournamentInfoModel(

                id = tournament.idTournament!!,

                tournamentName = tournament.name,
                fixtureName = deferredFixture.await().name,
                orderBy = tournament.orderBy
            )

            // The key comes from this map, so !! holds; groups are sorted by match date.
            todayPendingPredictions[tournamentInfo] =
                pendingPredictionsByDateTime[item]?.sortedBy { it.date }!!

        }

        // Entries equal on all three fields collapse into one key.
        todayPendingPredictions =
            todayPendingPredictions.toSortedMap(
                compareBy<TournamentInfoModel> { it.orderBy }
                    .thenBy { it.tournamentName }
                    .thenBy { it.fixtureName }
            ) as MutableMap<TournamentInfoModel, List<MatchModel>>


        success(todayPendingPredictions)
    }
}
