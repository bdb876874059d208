/*
 * Contract for a rewarded ad source, with completion and cancellation hooks.
 */
package com.drabelio.android.utils.ads

interface RewardedAdProvider {

    fun addActionWhenRewardedAdCompleted(action: () -> Unit)

    fun addActionWhenRewardedAdIsCancelled(action: () -> Unit)

    fun renderRewardedAd()

    fun destroy()
}
