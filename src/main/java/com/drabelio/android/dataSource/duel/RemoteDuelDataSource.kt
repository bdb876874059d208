/*
 * Performs duel operations over the network through DuelApiService, wrapping each request in
 * safeApiCall with the message "error". Each method awaits the deferred response. A successful
 * HTTP status becomes ApiResult.Success, and any other status becomes ApiResult.Error carrying an
 * IOException with the response message. saveDuels does nothing here.
 */
package com.drabelio.android.dataSource.duel

import android.content.Context

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.DuelApiService
import com.drabelio.android.api.entityModel.DuelEntity
import com.drabelio.android.api.entityModel.DuelParams
import com.drabelio.android.api.entityModel.SuggestedUsersEntity
import com.drabelio.android.dataSource.safeApiCall

import java.io.IOException

import javax.inject.Inject

class RemoteDuelDataSource @Inject constructor(
    private val duelApiService: DuelApiService,
    private val context: Context
) : DuelDataSource {

    override suspend fun saveDuels(list: List<DuelEntity>, filter: String) = Unit

    override suspend fun getSuggestedUsers(idMatch: Long): ApiResult<SuggestedUsersEntity>? {

        return safeApiCall(
            call = {
                val result = duelApiService
                    .getUsersAsync(idMatch).await()
                if (result.isSuccessful) {
                    // The !! makes a successful reply with no body throw NullPointerException
                    // inside the call block. That throw goes to safeApiCall rather than returning
                    // a result.
                    ApiResult.Success(result.body()!!)
                } else {
                    // message() is the HTTP reason phrase, such as "Not Found" for a 404, and can
                    // be empty when the server sends none.
                    ApiResult.Error(IOException(result.message()))
                }
            },
            errorMessage = "error"
        )
    }

    override suspend fun getDuels(filter: String): ApiResult<List<DuelEntity>>? {
        return safeApiCall(
            call = {
                val result = duelApiService
                    .getDuelsAsync(filter).await()
                if (result.isSuccessful) {
                    // This uses the same non-null assertion as getSuggestedUsers, so an empty
                    // success body throws instead of yielding an empty list.
                    ApiResult.Success(result.body()!!)
                } else {
                    ApiResult.Error(IOException(result.message()))
                }
            },
            errorMessage = "error"
        )
    }

    override suspend fun createDuel(duelParams: DuelParams): ApiResult<Unit>? {
        return safeApiCall(
            call = {
                val result = duelApiService
                    .createDuelAsync(duelParams).await()
                if (result.isSuccessful) {
                    // A Unit response has no body to read: a 204 No Content reply, which Retrofit
                    // gives a null body, is a success too.
                    ApiResult.Success(Unit)
                } else {
                    // Only the status message is kept; the error body of the response is not read.
                    ApiResult.Error(IOException(result.message()))
                }
            },
            errorMessage = "error"
        )
    }

    override suspend fun acceptDuel(duelId: Int): ApiResult<Unit>? {
        return safeApiCall(
            call = {
                val result = duelApiService
                    .acceptDuelAsync(duelId).await()
                if (result.isSuccessful) {
                    // As with createDuel, a missing body on success is a successful Unit result.
                    ApiResult.Success(Unit)
                } else {
                    ApiResult.Error(IOException(result.message()))
                }
            },
            errorMessage = "error"
        )
    }
}
