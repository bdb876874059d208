/*
 * Retrofit interface for duels: creating one, listing suggested users for a match, listing duels
 * by a filter string and accepting a duel by its id.
 */
package com.drabelio.android.api

import com.drabelio.android.api.entityModel.DuelEntity
import com.drabelio.android.api.entityModel.DuelParams
import com.drabelio.android.api.entityModel.SuggestedUsersEntity
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DuelApiService {

    @POST(ApiUtils.RACK_SERVICES_PATH + "/duel")
    fun createDuelAsync(@Body duelParams: DuelParams): Deferred<Response<Unit>>

    @GET(ApiUtils.RACK_SERVICES_PATH + "/duel/users")
    fun getUsersAsync(@Query("idMatch") idMatch: Long): Deferred<Response<SuggestedUsersEntity>>

    @GET(ApiUtils.RACK_SERVICES_PATH + "/duel")
    fun getDuelsAsync(@Query("filter") filter: String): Deferred<Response<List<DuelEntity>>>

    @POST(ApiUtils.RACK_SERVICES_PATH + "/duel/{idDuel}/accept")
    fun acceptDuelAsync(@Path("idDuel") duelId: Int): Deferred<Response<Unit>>
}
