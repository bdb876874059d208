/*
 * Decides whether to show a full-screen ad before running a caller's follow-up action, based on
 * how many local predictions the user has stored. loadAdsIfIsPossible builds a fresh provider,
 * stores the follow-up and asks the repository for predictions. The repository's answer arrives
 * through predictionsCallback and picks between loading an ad and running the follow-up straight
 * away. The caller keeps control of display: the loaded hook set by addActionWhenAdIsLoaded is
 * expected to call showAds.
 */
package com.drabelio.android.utils.ads

import android.app.Application
import com.facebook.ads.InterstitialAd
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.prediction.PredictionRepository
import java.util.Random
import javax.inject.Inject

class PredictionInterstitialManager @Inject constructor(private val predictionRepository: PredictionRepository, private val context: Application) {

    companion object {
        private const val END_RANDOM_NUMBER = 3
        private const val RIGHT_NUMBER_TO_SHOW_ADS = 1
        private const val MAX_USER_PREDICTIONS = 3
        private const val START_RANDOM_NUMBER = 1
        private const val PLACEMENT_ID = "YOUR_PLACEMENT_ID"
    }

    /**
     * A repository error runs the follow-up directly, so a failed lookup never blocks the user
     * behind an ad.
     */
    private val predictionsCallback = object : RepositoryCallback<Map<String, Int>, String> {
        override fun onSuccess(result: Map<String, Int>) {
            checkIfShouldShowAdsOrOpenPredictionScreen(result)
        }

        override fun onError(error: String) {
            callAction()
        }
    }
    private var actionPostAds: (() -> Unit)? = null
    private var actionWhenAdIsLoaded: (() -> Unit)? = null
    private var interstitialProvider: InterstitialProvider? = null

    /**
     * Each call replaces the provider and the follow-up held by this manager, so only the latest
     * call's callbacks are live.
     */
    fun loadAdsIfIsPossible(actionAfterAdIsShown: () -> Unit) {
        val ad = InterstitialAd(context, PLACEMENT_ID)
        interstitialProvider = FacebookInterstitialProvider(context, ad)
        actionPostAds = actionAfterAdIsShown

        checkUserPredictionsAndTryToRenderAds()
    }

    fun addActionWhenAdIsLoaded(actionWhenAdIsLoaded: () -> Unit) {
        this.actionWhenAdIsLoaded = actionWhenAdIsLoaded
    }

    /**
     * Does nothing until loadAdsIfIsPossible has created a provider.
     */
    fun showAds() {
        interstitialProvider?.showAd()
    }

    private fun checkUserPredictionsAndTryToRenderAds() {
        predictionRepository.getLocalPredictionsWithState(predictionsCallback)
    }

    private fun checkIfShouldShowAdsOrOpenPredictionScreen(predictions: Map<String, Int>) {
        if (shouldShowAds(predictions.size)) {
            showAdAndCallAction()
        } else {
            callAction()
        }
    }

    /**
     * Both conditions must hold. With 3 or fewer predictions an ad is never shown. With 4
     * predictions the random draw still has to equal 1, which is a one-in-three chance.
     */
    private fun shouldShowAds(numberOfPredictions: Int) = numberOfPredictions > MAX_USER_PREDICTIONS && getRandomNumberForShowingAd() == RIGHT_NUMBER_TO_SHOW_ADS

    /**
     * nextInt(3) yields 0 to 2, and adding 1 shifts the range to 1 to 3.
     */
    private fun getRandomNumberForShowingAd() = Random().nextInt(END_RANDOM_NUMBER) + START_RANDOM_NUMBER

    /**
     * The loaded hook is wrapped in a lambda that reads actionWhenAdIsLoaded only when it fires. A
     * hook set after this call is still used. callAction is handed to loadInterstitialAd as its
     * completion callback.
     */
    private fun showAdAndCallAction() {
        interstitialProvider?.addActionWhenAdIsLoaded {
            callActionWhenAdIsLoaded()
        }
        interstitialProvider?.loadInterstitialAd {
            callAction()
        }
    }

    private fun callAction() {
        actionPostAds?.invoke()
    }

    private fun callActionWhenAdIsLoaded() {
        actionWhenAdIsLoaded?.invoke()
    }

    /**
     * Only the provider from the most recent load is destroyed.
     */
    fun onDestroy() {
        interstitialProvider?.destroy()
    }
}
