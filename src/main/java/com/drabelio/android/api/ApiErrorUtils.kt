/*
 * Turns a failed HTTP response into an exception. The error body is parsed as JSON into a subcode
 * and a message, and the pair of HTTP status and subcode is looked up in the fixed ErrorInfo
 * table. A match yields an ApiException that carries the table entry and the server's message.
 * Anything else, including an unreadable body, becomes an IOException with the caller's fallback
 * message.
 */
package com.drabelio.android.api

import com.google.gson.Gson
import java.io.IOException
import okhttp3.ResponseBody

object ApiErrorUtils {

    enum class ErrorInfo (val apiError: ApiError) {
        PREDICTION_ALREADY_DONE (ApiError(403, 2000, "prediction already done" )),
        PREDICTION_MATCH_STARTED (ApiError(403, 2001, "match started, can't make a prediction" )),
        PREDICTION_MATCH_FINISHED (ApiError(403, 2002, "match finished, can't  make a prediction" )),
        PREDICTION_MATCH_SUSPENDED (ApiError(403, 2003, "match suspended, can't make a prediction" )),
        FRIENDSHIP_ALREADY_DONE (ApiError(403, 2004, "you are friends" )),
        FRIENDSHIP_ERROR (ApiError(403, 2005, "you can't be friend of this user" )),
        PREDICTION_WEEK_ERROR (ApiError(403, 2006, "you only can make predictions of current week" )),
        FRIENDS_LIMIT_ERROR (ApiError(403, 2008, "you can't add more friends" )),
        NON_SUBS_ERROR (ApiError(403, 2009, "you can't perform this action" ))
    }

    data class ApiError(val httpCode: Int, val code: Int, val description: String)

    data class ErrorResponse (val subCode: Int, val message: String)


    /**
     * The body is read once through getError and is consumed by that read, so it cannot be read
     * again. For example, status 403 with subCode 2008 matches FRIENDS_LIMIT_ERROR, while status
     * 404 with the same subcode matches nothing and returns an IOException.
     */
    fun getApiException(httpCode: Int, response: ResponseBody?, fallbackMessage: String): Exception {
        val errorResponse = getError(response)
        if (errorResponse != null) {
            for (errorInfo in ErrorInfo.values()) {
                if (errorInfo.apiError.httpCode == httpCode
                        && errorInfo.apiError.code == errorResponse.subCode) {
                    return ApiException(errorInfo, errorResponse.message)
                }
            }
        }

        return IOException(fallbackMessage)
    }

    private fun getError(response: ResponseBody?): ErrorResponse? {
        // Read and parse failures are swallowed, so a malformed or non-JSON body gives null and
        // the caller falls back.
        try {
            val responseString = response?.string()
            if (responseString != null) {
                val gson: Gson = Gson()
                return gson.fromJson<ErrorResponse>(responseString, ErrorResponse::class.java)
            }
        } catch (e : Exception) {
        }

        return null
    }
}
