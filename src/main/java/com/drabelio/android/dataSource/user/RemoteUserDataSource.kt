/*
 * Talks to UserApiService to fetch a user, create or update a profile, add and delete friends, get
 * a share code and add an email. Each method awaits its request inside safeApiCall, with the error
 * message "error", and maps the Retrofit Response to an ApiResult. handleResponse requires a body,
 * handleUnitResponse requires only a 2xx status, and addFriend alone passes refusals to
 * ApiErrorUtils.
 */
package com.drabelio.android.dataSource.user

import com.drabelio.android.api.ApiErrorUtils
import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.UserApiService
import com.drabelio.android.api.entityModel.AddFriendParams
import com.drabelio.android.api.entityModel.EmailParams
import com.drabelio.android.api.entityModel.ImageEntity
import com.drabelio.android.api.entityModel.UserCodeEntity
import com.drabelio.android.api.entityModel.UserEntity
import com.drabelio.android.api.entityModel.UserParams
import com.drabelio.android.dataSource.safeApiCall

import java.io.IOException

import javax.inject.Inject

import retrofit2.Response

class RemoteUserDataSource @Inject constructor(
    private val userApiService: UserApiService
) {

    /**
     * A non-2xx reply becomes an Error carrying the status message.
     */
    suspend fun getUser(id: String): ApiResult<UserEntity> =
        safeApiCall(call = { handleResponse(userApiService.getUserAsync(id).await()) }, errorMessage = "error")

    /**
     * The six values go into UserParams in this same order. image and email default to null, so a
     * caller can pass only the first four.
     */
    suspend fun createOrUpdateUser(
        uuid: String,
        name: String,
        since: Long,
        idTeam: Int,
        image: ImageEntity? = null,
        email: String? = null
    ): ApiResult<UserEntity> = safeApiCall(
        call = {
            val params = UserParams(uuid, name, since, idTeam, image, email)
            handleResponse(userApiService.createOrUpdateUserAsync(params).await())
        },
        errorMessage = "error"
    )

    /**
     * Refusals are parsed through ApiErrorUtils, so a known server subCode arrives as an
     * ApiException.
     */
    suspend fun addFriend(uuid: String, friendCode: String): ApiResult<UserEntity> = safeApiCall(
        call = {
            val response = userApiService.addFriendAsync(uuid, AddFriendParams(friendCode)).await()
            if (response.isSuccessful) {
                // The body is taken with !!, so a 2xx reply without a body throws inside the call
                // rather than returning Success.
                ApiResult.Success(response.body()!!)
            } else {
                // The status code and the raw error body go to ApiErrorUtils, so the Error can
                // carry a typed exception instead of a plain IOException.
                ApiResult.Error(ApiErrorUtils.getApiException(response.code(), response.errorBody(), response.message()))
            }
        },
        errorMessage = "error"
    )

    /**
     * This uses handleUnitResponse, so an empty 2xx reply counts as success.
     */
    suspend fun deleteFriend(uuid: String, friendId: String): ApiResult<Unit> =
        safeApiCall(call = { handleUnitResponse(userApiService.deleteFriendAsync(uuid, friendId).await()) }, errorMessage = "error")

    /**
     * Both uuid and lang are sent with the request, and the UserCodeEntity body is returned as
     * received.
     */
    suspend fun getUserCode(uuid: String, lang: String): ApiResult<UserCodeEntity> =
        safeApiCall(call = { handleResponse(userApiService.getUserCodeMessageAsync(uuid, lang).await()) }, errorMessage = "error")

    /**
     * Takes a ready EmailParams, whereas validateEmail in the settings source builds one from a
     * String.
     */
    suspend fun addUserEmail(emailParams: EmailParams): ApiResult<UserEntity> =
        safeApiCall(call = { handleResponse(userApiService.addUserEmailAsync(emailParams).await()) }, errorMessage = "error")

    /**
     * A 2xx reply without a body makes the !! throw, and a failure keeps only the status message.
     */
    private fun <T : Any> handleResponse(response: Response<T>): ApiResult<T> =
        if (response.isSuccessful) {
            ApiResult.Success(response.body()!!)
        } else {
            ApiResult.Error(IOException(response.message()))
        }

    // A 204 No Content reply, which Retrofit gives a null body, is a success with Unit.
    private fun handleUnitResponse(response: Response<Unit>): ApiResult<Unit> =
        if (response.isSuccessful) {
            // Success is built from Unit and never reads the body, so a null body cannot throw
            // here.
            ApiResult.Success(Unit)
        } else {
            ApiResult.Error(IOException(response.message()))
        }
}
