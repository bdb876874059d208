/*
 * Stores tournaments, fixtures, play-offs and today's matches in SimpleDiskCache under string keys
 * built from a prefix plus an id. Tournament and fixture reads check the cache first and call the
 * @Remote TournamentDataSource only on a miss. A successful remote result is written back, so the
 * next read of the same id comes from disk. Play-off and match-list reads never go remote; they
 * wrap whatever is cached in ApiResult.Success.
 */
package com.drabelio.android.dataSource.tournament

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.FixtureEntity
import com.drabelio.android.api.entityModel.MatchEntity
import com.drabelio.android.api.entityModel.PlayOffEntity
import com.drabelio.android.api.entityModel.TournamentEntity
import com.drabelio.android.utils.SimpleDiskCache
import com.drabelio.annotations.Remote
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Cached datasource
 */
class LocalTournamentDataSource @Inject constructor(
        private val cache: SimpleDiskCache,
        @Remote private val remoteTournamentDataSource: TournamentDataSource) : TournamentDataSource {

    /**
     * Ids are appended after an underscore, so tournament id "42" is stored under "TOURNAMENT_42".
     */
    companion object {
        private const val MATCHES_FOR_TODAY_KEY = "MATCHES_FOR_TODAY"
        private const val PLAY_OFFS_KEY = "PLAY_OFFS"
        private const val TOURNAMENT_KEY = "TOURNAMENT"
        private const val FIXTURE_KEY = "FIXTURE"
    }


    override suspend fun getLocalTournamentWithRemoteFallback(id: String, error: (exception: Exception) -> (Unit)): TournamentEntity {
        // The nullable cast lets a cache miss fall through to the remote call.
        var tournament: TournamentEntity? = cache.getObjectFromCache("${TOURNAMENT_KEY}_$id", TournamentEntity::class.java) as TournamentEntity?

        if (tournament != null) {
            return tournament
        }
        // This empty entity is returned when remote yields null or an error. In the error case the
        // callback runs, but the caller still receives this placeholder.
        tournament = TournamentEntity()
        remoteTournamentDataSource.getTournament(id)?.let {
            when (it) {
                is ApiResult.Success -> {
                    // The result is saved before it is assigned. An IOException thrown by
                    // saveTournament escapes this method, and the value is not returned.
                    saveTournament(it.data as TournamentEntity)
                    tournament = it.data
                }
                is ApiResult.Error -> {
                    error(it.exception)
                }
            }
        }
        return tournament!!
    }


    /**
     * This follows the same cache-then-remote steps as the tournament read, with fixture keys.
     */
    override suspend fun getLocalFixtureWithRemoteCallback(id: String, error: (exception: Exception) -> (Unit)): FixtureEntity {
        var fixture: FixtureEntity? = cache.getObjectFromCache("${FIXTURE_KEY}_$id", FixtureEntity::class.java) as FixtureEntity?

        if (fixture != null) {
            return fixture
        }
        fixture = FixtureEntity()
        remoteTournamentDataSource.getFixture(id)?.let {
            when (it) {
                is ApiResult.Success -> {
                    saveFixture(it.data!!)
                    fixture = it.data
                }
                is ApiResult.Error -> {
                    error(it.exception)
                }
            }
        }
        return fixture!!
    }


    @Throws(IOException::class)
    override suspend fun saveTournament(tournament: TournamentEntity) {
        // Tournaments and fixtures each have their own key prefix, so equal ids do not collide
        // with each other or with the predictions cached under raw match ids.
        cache.putIntoCache("${TOURNAMENT_KEY}_${tournament.idTournament}", tournament)
    }

    @Throws(IOException::class)
    override suspend fun saveFixture(fixture: FixtureEntity) {
        cache.putIntoCache("${FIXTURE_KEY}_${fixture.idFixture}", fixture)
    }

    override suspend fun saveMatchesForToday(matches: List<MatchEntity>) {
        // There is a single fixed key, so each call replaces the previous list.
        cache.putIntoCache(MATCHES_FOR_TODAY_KEY, matches)
    }


    override suspend fun getMatchesForToday(): ApiResult<List<MatchEntity>> {
        val resultList = ArrayList<MatchEntity>()
        // A TypeToken keeps the List element type that a plain class literal would lose to
        // erasure, so the cache can rebuild MatchEntity items.
        val resultType: Type = object : TypeToken<List<MatchEntity>>() {}.type

        (cache.getObjectFromCache(MATCHES_FOR_TODAY_KEY, resultType) as List<MatchEntity>?)?.let { cachedList ->
                resultList.addAll(cachedList)
        }

        // A miss also gives Success with an empty list, which looks the same as an empty cached
        // list.
        return ApiResult.Success(resultList)
    }

    override suspend fun saveTournamentPlayOffs(idTournament: String, playOffs: List<PlayOffEntity>) {
        // Each tournament id has its own entry, and saving again for the same id overwrites it.
        cache.putIntoCache("${PLAY_OFFS_KEY}_$idTournament", playOffs)
    }

    override suspend fun getTournamentPlayOffs(idTournament: String): ApiResult<List<PlayOffEntity>> {
        val resultList = ArrayList<PlayOffEntity>()
        val resultType: Type = object : TypeToken<List<PlayOffEntity>>() {}.type
        (cache.getObjectFromCache("${PLAY_OFFS_KEY}_$idTournament", resultType) as List<PlayOffEntity>?)?.let { cachedList ->
            resultList.addAll(cachedList)
        }
        return ApiResult.Success(resultList)
    }
}
