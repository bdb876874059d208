/*
 * Retrofit interface for read-only tournament data: a tournament, the matches for a date, the
 * playoffs of a tournament and a single fixture. All ids are passed as strings and placed into the
 * path.
 */
package com.drabelio.android.api

import com.drabelio.android.api.entityModel.FixtureEntity
import com.drabelio.android.api.entityModel.MatchEntity
import com.drabelio.android.api.entityModel.PlayOffEntity
import com.drabelio.android.api.entityModel.TournamentEntity
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TournamentApiService {

    @GET(ApiUtils.RACK_SERVICES_PATH + "/tournament/{idTournament}")
    fun getTournamentAsync(@Path("idTournament") id: String): Deferred<Response<TournamentEntity>>

    /**
     * The date string is sent as given, apart from URL encoding, so the caller must supply the
     * format the server expects.
     */
    @GET(ApiUtils.RACK_SERVICES_PATH + "/match")
    fun getMatchesForTodayAsync(@Query("date") date: String): Deferred<Response<List<MatchEntity>>>

    @GET(ApiUtils.RACK_SERVICES_PATH + "/playoff/{idTournament}")
    fun getPlayOffsAsync(@Path("idTournament")idTournament: String): Deferred<Response<List<PlayOffEntity>>>

    @GET(ApiUtils.RACK_SERVICES_PATH + "/fixture/{idFixture}")
    fun getFixtureAsync(@Path("idFixture") id: String): Deferred<Response<FixtureEntity>>
}
