/*
 * Runs an action after a delay, with hooks tied to lifecycle callbacks.
 */
package com.drabelio.android.utils

interface DelayUtils {
    fun executeActionWithDelay(action: () -> Unit, delay: Int)
    fun onResume()
    fun onPause()
    fun onDestroy()
}
