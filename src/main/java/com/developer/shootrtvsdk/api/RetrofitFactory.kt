/*
 * Builds the message API client: OkHttp with a header interceptor, Gson conversion, and the
 * shootr.api.url system property as base URL, else BASE_URL.
 */
package com.developer.shootrtvsdk.api

import com.developer.shootrtvsdk.MessageApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    const val BASE_URL = "https://api-dashboard.tv-sdk-tst.sdk-vendor.example/private/v1/"

    fun makeRetrofitService(): MessageApiService {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(HeaderInterceptor())

        // A base URL given through the property must end in a slash, or Retrofit rejects it.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("shootr.api.url", BASE_URL))
            .addConverterFactory(GsonConverterFactory.create()).client(builder.build())
            .build().create(MessageApiService::class.java)
    }
}
