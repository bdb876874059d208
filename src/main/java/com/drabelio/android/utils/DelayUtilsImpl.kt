/*
 * Posts one shared runnable on a Handler. The lifecycle methods only toggle a flag that the
 * runnable checks at the moment it fires.
 */
package com.drabelio.android.utils

import android.os.Handler

class DelayUtilsImpl : DelayUtils {

    private var delay = 0
    private var shouldRun = true
    private var actionAfterDelay: (() -> Unit)? = null

    private val handler: Handler by lazy { Handler() }

    /**
     * If it fires while paused or destroyed, the action is skipped. onResume does not post it
     * again.
     */
    private val runnable = Runnable {
        if (shouldRun) {
            actionAfterDelay?.invoke()
        }
    }

    override fun executeActionWithDelay(action: () -> Unit, delay: Int) {
        actionAfterDelay = action
        this.delay = delay
        // delay is given in seconds
        handler.postDelayed(runnable, delay.toLong() * 1000)
    }

    override fun onResume() {
        shouldRun = true
    }

    override fun onPause() {
        shouldRun = false
    }

    override fun onDestroy() {
        shouldRun = false
    }
}
