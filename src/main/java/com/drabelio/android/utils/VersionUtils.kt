/*
 * Reports whether the running app version differs from the last recorded one.
 */
package com.drabelio.android.utils

interface VersionUtils {
    fun isNewAppVersion(): Boolean
}
