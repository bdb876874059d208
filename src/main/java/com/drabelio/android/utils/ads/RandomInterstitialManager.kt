/*
 * Shows an interstitial ad on a random chance, with the odds adjustable through setters, then runs
 * the caller's follow-up action. One injected provider is reused across every load. The ad is only
 * loaded here: the loaded hook is expected to call showAd.
 */
package com.drabelio.android.utils.ads

import javax.inject.Inject
import kotlin.random.Random

class RandomInterstitialManager @Inject constructor(private val interstitialProvider: InterstitialProvider) {

    companion object {
        private const val END_RANDOM_NUMBER = 6
        private const val RIGHT_NUMBER_TO_SHOW_ADS = 3
        private const val START_RANDOM_NUMBER = 1
    }

    private var actionPostAds: (() -> Unit)? = null
    private var actionWhenAdIsLoaded: (() -> Unit)? = null
    /**
     * These three values set the odds. With the defaults, draws run from 1 to 5 and a draw of 3 or
     * less shows an ad, which gives 3 chances in 5.
     */
    private var randomFrom = START_RANDOM_NUMBER
    private var randomUntil = END_RANDOM_NUMBER
    private var rightNumber = RIGHT_NUMBER_TO_SHOW_ADS

    fun addActionWhenAdIsLoaded(actionWhenAdIsLoaded: (() -> Unit)?) {
        this.actionWhenAdIsLoaded = actionWhenAdIsLoaded
    }

    /**
     * The setters only affect draws made after they are called. nextInt throws
     * IllegalArgumentException when the until value is not greater than the from value.
     */
    fun setDefaultRandomFromNumber(number: Int) {
        randomFrom = number
    }

    fun setDefaultRandomUntilNumber(number: Int) {
        randomUntil = number
    }

    fun setDefaultRandomRightNumber(number: Int) {
        rightNumber = number
    }

    fun loadAdsIfIsPossible(actionAfterAdIsShown: () -> Unit) {
        actionPostAds = actionAfterAdIsShown
        checkIfShouldShowAds()
    }

    private fun checkIfShouldShowAds() {
        if (shouldShowAds()) {
            showAdAndCallAction()
        } else {
            callAction()
        }
    }

    private fun shouldShowAds() = getRandomNumberForShowingAd() <= rightNumber

    /**
     * randomUntil is exclusive, so the default draw never returns 6.
     */
    private fun getRandomNumberForShowingAd() = Random.nextInt(randomFrom, randomUntil)

    /**
     * The loaded hook is read when the provider fires, not when this method runs.
     */
    private fun showAdAndCallAction() {
        interstitialProvider.addActionWhenAdIsLoaded {
            actionWhenAdIsLoaded?.invoke()
        }
        interstitialProvider.loadInterstitialAd {
            callAction()
        }
    }

    private fun callAction() {
        actionPostAds?.invoke()
    }

    fun showAd() {
        interstitialProvider.showAd()
    }

    fun onDestroy() {
        interstitialProvider.destroy()
    }

}
