/*
 * Adds fixed client-identifying headers to every outgoing OkHttp request before passing it down
 * the chain. The device id and app version are read from the held context on each call.
 */
package com.drabelio.android.utils.interceptor

import android.content.Context
import com.drabelio.android.utils.Utils
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
        private val context: Context
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // header() replaces any same-named header already set by the caller. The method and body
        // are copied unchanged, and "Connection: close" asks the server not to keep the socket
        // open.
        val newRequest = original
                .newBuilder()
                .header("X-Platform", "android")
                .header("X-UniqueDeviceId", Utils.getAndroidId(context))
                .header("X-AppVersion", Utils.getAppVersion(context))
                .header("Connection", "close")
                .method(original.method, original.body)
                .build()

        return chain.proceed(newRequest)
    }
}
