/*
 * Declares the suspend Retrofit call that posts one message body to the message endpoint.
 */
package com.developer.shootrtvsdk

import com.developer.shootrtvsdk.model.apiModel.MessageModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MessageApiService {

    @POST("message")
    suspend fun postMessage(@Body message: MessageModel): Response<Void>

}
