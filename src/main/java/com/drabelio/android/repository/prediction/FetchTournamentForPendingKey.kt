/*
 * Loads the tournament for a pending prediction key through getTournament, passing failures to
 * error; a null idTournament throws NullPointerException first.
 */
package com.drabelio.android.repository.prediction

internal suspend fun PredictionRepositoryImpl.fetchTournamentForPendingKey(key: PredictionRepositoryImpl.PendingPredictionKey,
                                                                           error: (Throwable) -> Unit) = getTournament(key.tournamentEntity.idTournament!!, error)
