/*
 * Retrofit interface for user accounts and friends. Creating and updating a user share one PUT,
 * which returns the resulting UserEntity, as do adding an email and adding a friend. Friend
 * removal and user lookups address the user by uuid in the path.
 */
package com.drabelio.android.api

import com.drabelio.android.api.entityModel.AddFriendParams
import com.drabelio.android.api.entityModel.EmailParams
import com.drabelio.android.api.entityModel.UserCodeEntity
import com.drabelio.android.api.entityModel.UserEntity
import com.drabelio.android.api.entityModel.UserParams
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApiService {

    @PUT(ApiUtils.RACK_SERVICES_PATH + "/user/update")
    fun createOrUpdateUserAsync(@Body userParams: UserParams) : Deferred<Response<UserEntity>>

    @PUT(ApiUtils.RACK_SERVICES_PATH + "/user/email")
    fun addUserEmailAsync(@Body emailParams: EmailParams) : Deferred<Response<UserEntity>>

    /**
     * Both uuids fill path segments. Retrofit URL-encodes path values, so a slash inside an id is
     * escaped rather than adding a segment.
     */
    @DELETE(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}/friend/{friendUuid}")
    fun deleteFriendAsync(@Path("uuid") idUser: String, @Path("friendUuid") friendId: String) :
            Deferred<Response<Unit>>

    @POST(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}/friend")
    fun addFriendAsync(@Path("uuid") id: String, @Body friendCode: AddFriendParams):
            Deferred<Response<UserEntity>>

    @GET(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}")
    fun getUserAsync(@Path("uuid") id: String): Deferred<Response<UserEntity>>

    /**
     * The locale is sent as a query parameter alongside the user's uuid in the path.
     */
    @GET(ApiUtils.RACK_SERVICES_PATH + "/user/{uuid}/code")
    fun getUserCodeMessageAsync(@Path("uuid")idUser: String, @Query("locale")locale: String) :
            Deferred<Response<UserCodeEntity>>

}
