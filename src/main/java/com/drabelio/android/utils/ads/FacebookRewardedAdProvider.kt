/*
 * Loads a rewarded video and shows it as soon as it loads, reporting the result through two stored
 * callbacks. renderRewardedAd attaches this object as listener and then loads. Completion runs the
 * completed action, while closing or a load error runs the cancelled action.
 */
package com.drabelio.android.utils.ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener

import javax.inject.Inject

class FacebookRewardedAdProvider @Inject constructor(
    private val rewardedAd: RewardedVideoAd
) : RewardedAdProvider, RewardedVideoAdListener {
    /**
     * Each add call replaces the previous action, so only one of each is kept.
     */
    private var cancelledAdAction: (() -> Unit)? = null
    private var completedAdAction: (() -> Unit)? = null

    override fun addActionWhenRewardedAdIsCancelled(action: () -> Unit) {
        cancelledAdAction = action
    }

    override fun addActionWhenRewardedAdCompleted(action: () -> Unit) {
        completedAdAction = action
    }

    override fun renderRewardedAd() {
        rewardedAd.setAdListener(this)
        rewardedAd.loadAd()
    }

    override fun onAdLoaded(ad: Ad?) {
        //Ad was loaded and can be displayed
        rewardedAd.show()
    }

    /**
     * Runs on every close, including after completion, so both actions can run for one viewing.
     */
    override fun onRewardedVideoClosed() {
        cancelledAdAction?.invoke()
    }

    override fun onRewardedVideoCompleted() {
        completedAdAction?.invoke()
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        cancelledAdAction?.invoke()
    }

    override fun onAdClicked(ad: Ad?) {
        //Do not need.
    }

    override fun onLoggingImpression(ad: Ad?) {
        //Do not need.
    }

    override fun destroy() {
        rewardedAd.destroy()
    }
}
