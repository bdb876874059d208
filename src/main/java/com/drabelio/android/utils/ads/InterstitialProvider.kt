/*
 * Contract for interstitial ads: load with an after-show callback, show the ad, react to loading
 * and release.
 */
package com.drabelio.android.utils.ads

interface InterstitialProvider {
    fun loadInterstitialAd(actionAfterAdIsShown: () -> Unit)
    fun showAd()
    fun addActionWhenAdIsLoaded(actionWhenAdIsLoaded: () -> Unit)
    fun destroy()
}
