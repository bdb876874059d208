/*
 * Result wrapper holding either non-null data on success or the exception that caused the failure.
 */
package com.drabelio.android.api

sealed class ApiResult<out T>{

    data class Success<out T : Any>(val data : T) : ApiResult<T>()
    data class Error(val exception: Exception) : ApiResult<Nothing>()

}
