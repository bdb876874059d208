package com.developer.shootrtvsdk.api

import com.developer.shootrtvsdk.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request of the message service with the platform and the SDK version.
 */
class HeaderInterceptor : Interceptor {

    /**
     * header() replaces rather than adds, so each header goes out with a single value even if the
     * request already had it.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("X-Platform", "android")
            .header("X-SdkVersion", BuildConfig.VERSION_NAME)
            .build()
        return chain.proceed(request)
    }
}
