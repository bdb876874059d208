/*
 * Exception for a recognised server error; its message uses the server text, or the enum entry's
 * name when that text is null.
 */
package com.drabelio.android.api

class ApiException(val errorInfo: ApiErrorUtils.ErrorInfo, val serverMessage: String?): Exception() {


    override val message: String
        get() = serverMessage ?: errorInfo.toString()

}
