/*
 * Retrofit interface for a user's predictions and rankings, with each path keyed by the user's
 * uuid. One prediction path serves create (POST), update (PUT), list (GET) and delete (DELETE),
 * and only the HTTP verb tells them apart. Rankings come in two scopes, all users and friends, and
 * both are narrowed by the same kind of filter string.
 */
package com.drabelio.android.api

import com.drabelio.android.api.entityModel.MatchPredictionEntity
import com.drabelio.android.api.entityModel.PredictionEntity
import com.drabelio.android.api.entityModel.PredictionParams
import com.drabelio.android.api.entityModel.PredictionRankingEntity
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PredictionApiService {

    /**
     * The validate flag is sent as the query text true or false. The rest of the prediction
     * travels in the JSON body.
     */
    @POST(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}/prediction")
    fun createPredictionAsync(@Path("uuid") id: String, @Body predictionParams : PredictionParams,
                              @Query("validate") validate: Boolean) : Deferred<Response<PredictionEntity>>

    @PUT(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}/prediction")
    fun updatePredictionAsync(@Path("uuid") id: String, @Body predictionParams: PredictionParams):
            Deferred<Response<PredictionEntity>>

    @GET(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}/prediction")
    fun getUserPredictionsAsync(@Path("uuid") id: String):
            Deferred<Response<List<PredictionEntity>>>

    /**
     * Overload of the call above. That one omits the filter query entirely, while this one always
     * sends it, even when the filter is empty.
     */
    @GET(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}/prediction")
    fun getUserPredictionsAsync(@Path("uuid") id: String, @Query("filter") filter: String):
            Deferred<Response<List<PredictionEntity>>>

    @GET(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}/matchprediction")
    fun getMatchPredictionAsync(@Path("uuid") id: String):
            Deferred<Response<List<MatchPredictionEntity>>>

    /**
     * The all-users ranking and the friends ranking below differ only in the last path segment.
     */
    @GET(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}/ranking/all")
    fun getAllClassificationAsync(@Path("uuid") id: String, @Query("filter") filter: String):
            Deferred<Response<PredictionRankingEntity>>

    @GET(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}/ranking/friends")
    fun getFriendsClassificationAsync(@Path("uuid") id: String, @Query("filter") filter: String):
            Deferred<Response<PredictionRankingEntity>>

    @DELETE(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}/prediction")
    fun deletePredictionAsync(@Path("uuid") id: String, @Query("idMatch") idMatch: Long) :
            Deferred<Response<Unit>>

}
