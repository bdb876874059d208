package com.drabelio.android.utils.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.LoadAdError

class AdMobInterstitialProvider(
    private val context: Context,
    private val interstitialAd: InterstitialAd
) : InterstitialProvider {

    companion object {
        private const val USER_PREFERENCE = "USER_PREFERENCES"
        private const val USER_IS_SUBS = "SUBS"
    }

    private var actionWhenAdIsLoaded: (() -> Unit)? = null
    private var actionAfterAdIsShown: (() -> Unit)? = null

    private val adListener = object : AdListener() {
        override fun onAdLoaded() {
            actionWhenAdIsLoaded?.invoke()
        }

        override fun onAdClosed() {
            actionAfterAdIsShown?.invoke()
        }

        override fun onAdFailedToLoad(error: LoadAdError?) {
            actionAfterAdIsShown?.invoke()
        }
    }

    override fun addActionWhenAdIsLoaded(actionWhenAdIsLoaded: () -> Unit) {
        this.actionWhenAdIsLoaded = actionWhenAdIsLoaded
    }

    override fun loadInterstitialAd(actionAfterAdIsShown: () -> Unit) {
        this.actionAfterAdIsShown = actionAfterAdIsShown
        if (interstitialAd.isLoaded) {
            actionWhenAdIsLoaded?.invoke()
        }else {
            this.tryToRenderAdOrInvokeAction()
        }
    }

    private fun tryToRenderAdOrInvokeAction() {
        if (this.canRenderAds()) {
            this.renderAds()
        }
        else {
            actionAfterAdIsShown?.invoke()
        }
    }

    private fun canRenderAds(): Boolean {
        return !context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE)
            .getBoolean(USER_IS_SUBS, false)
    }

    private fun renderAds() {
        interstitialAd.adListener = adListener
        interstitialAd.loadAd(AdRequest.Builder().build())
    }

    override fun showAd() {
        if (interstitialAd.isLoaded) {
            interstitialAd.show()
        }
    }

    override fun destroy() {}
}
