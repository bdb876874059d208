/*
 * Runs a suspending API call and turns any thrown Exception into an ApiResult.Error.
 */
package com.drabelio.android.dataSource

import com.drabelio.android.api.ApiResult

import java.io.IOException

suspend fun <T> safeApiCall(
    call: suspend () -> ApiResult<T>,
    errorMessage: String
): ApiResult<T> = try {
    call.invoke()
} catch (exception: Exception) {
    exception.printStackTrace()
    // The caught exception is kept as the IOException's cause, so its stack trace stays reachable.
    ApiResult.Error(IOException(errorMessage, exception))
}
