/*
 * Declares the operations a tournament data source may offer, each with a default body so an
 * implementation overrides only what it supports. Fetch methods default to null, save methods to
 * doing nothing, and the two lookups that take error callbacks default to empty entities. Callers
 * must therefore treat a null result as meaning this source does not provide that fetch.
 */
package com.drabelio.android.dataSource.tournament

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.FixtureEntity
import com.drabelio.android.api.entityModel.MatchEntity
import com.drabelio.android.api.entityModel.PlayOffEntity
import com.drabelio.android.api.entityModel.TournamentEntity
import java.io.IOException

interface TournamentDataSource {
    suspend fun getMatchesForToday(): ApiResult<out List<MatchEntity>>? {
        return null
    }

    suspend fun saveMatchesForToday(matches: List<MatchEntity>) {}

    suspend fun getTournament(id: String): ApiResult<TournamentEntity>? {
        return null
    }

    @Throws(IOException::class)
    suspend fun saveTournament(tournament: TournamentEntity) {
    }

    suspend fun getFixture(id: String): ApiResult<FixtureEntity>? {
        return null
    }

    @Throws(IOException::class)
    suspend fun saveFixture(fixture: FixtureEntity) {
    }

    suspend fun getTournamentPlayOffs(idTournament: String): ApiResult<out List<PlayOffEntity>>? {
        return null
    }

    suspend fun saveTournamentPlayOffs(idTournament: String, playOffs: List<PlayOffEntity>) {}

    /**
     * The default returns an empty TournamentEntity and never invokes error.
     */
    suspend fun getLocalTournamentWithRemoteFallback(
        id: String,
        error: (exception: Exception) -> Unit
    ): TournamentEntity {
        return TournamentEntity()
    }

    /**
     * The default returns an empty FixtureEntity and never invokes error.
     */
    suspend fun getLocalFixtureWithRemoteCallback(
        id: String,
        error: (exception: Exception) -> Unit
    ): FixtureEntity {
        return FixtureEntity()
    }
}
