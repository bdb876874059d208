/*
 * Compares the app's numeric version with the one saved in app preferences. On a difference it
 * saves the new value and reports true. Because of this, each new version reports true just once.
 */
package com.drabelio.android.utils

import android.content.Context
import android.content.SharedPreferences
import com.drabelio.annotations.App
import javax.inject.Inject

class VersionUtilsImpl @Inject constructor(
    private val context: Context,
    @App private val appPreferences: SharedPreferences
) : VersionUtils {
    companion object {
        private const val APP_VERSION = "APP_VERSION"
        private const val DEF_APP_VERSION = 0L
    }

    /**
     * Both fields are refreshed on every call and read by the helpers afterwards.
     */
    private var currentVersion = 0L
    private var storedVersion = 0L

    override fun isNewAppVersion(): Boolean {
        currentVersion = Utils.getNumericVersion(context)
        storedVersion = getStoredVersion()

        // The check uses inequality, so a lower version also counts as new. On a first run the
        // stored value defaults to 0.
        return if (shouldUpdateStoredVersion()) {
            updateStoredVersion()
            true
        } else {
            false
        }
    }

    private fun getStoredVersion() = appPreferences.getLong(APP_VERSION, DEF_APP_VERSION)

    private fun shouldUpdateStoredVersion() = currentVersion != storedVersion

    private fun updateStoredVersion() {
        // commit writes synchronously, so the next call already sees the saved version.
        appPreferences.edit().putLong(APP_VERSION, currentVersion).commit()
    }
}
