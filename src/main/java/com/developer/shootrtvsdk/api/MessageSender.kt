/*
 * Sends a message on an IO coroutine and reports the outcome to the callback on the main thread.
 * The Retrofit service is built once for each sender instance.
 */
package com.developer.shootrtvsdk.api

import com.developer.shootrtvsdk.MessageApiService
import com.developer.shootrtvsdk.model.apiModel.MessageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class MessageSender(private val callback: MessageCallback)  {

    interface MessageCallback {
        fun onSuccessMessage()
        fun onErrorSendingMessage()
    }


    private val service: MessageApiService = RetrofitFactory.makeRetrofitService()

    fun sendMessage(message: MessageModel) {
        CoroutineScope(Dispatchers.IO).launch {
            // A network failure is reported as a send error instead of crashing the scope
            val response = try {
                service.postMessage(message)
            } catch (e: IOException) {
                null
            }

            // Both callbacks run on the main dispatcher, after the network call has finished.
            withContext(Dispatchers.Main) {
                // An IOException leaves the response null, so it is reported as an error, as is a
                // non-2xx response.
                if (response != null && response.isSuccessful) {
                    callback.onSuccessMessage()
                } else {
                    callback.onErrorSendingMessage()
                }
            }
        }
    }


}
