package com.drabelio.android.utils.ads

import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import javax.inject.Inject

class FacebookInterstitialProvider @Inject constructor(
    private val context: Context,
    private val interstitialAd: InterstitialAd
) : InterstitialProvider, CustomInterstitialAdListener {

    companion object {
        private const val USER_PREFERENCE = "USER_PREFERENCES"
        private const val USER_IS_SUBS = "SUBS"
    }

    private var actionWhenAdIsLoaded: (() -> Unit)? = null
    private var actionAfterAdIsShown: (() -> Unit)? = null

    override fun addActionWhenAdIsLoaded(actionWhenAdIsLoaded: () -> Unit) {
        this.actionWhenAdIsLoaded = actionWhenAdIsLoaded
    }

    override fun loadInterstitialAd(actionAfterAdIsShown: () -> Unit) {
        this.actionAfterAdIsShown = actionAfterAdIsShown
        if (interstitialAd.isAdLoaded) {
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
        interstitialAd.setAdListener(this)
        interstitialAd.loadAd()
    }

    override fun onAdLoaded(ad: Ad?) {
        actionWhenAdIsLoaded?.invoke()
    }

    override fun showAd() {
        if (interstitialAd.isAdLoaded) {
            interstitialAd.show()
        }
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        actionAfterAdIsShown?.invoke()
    }

    override fun onError(ad: Ad?, error: AdError?) {
        actionAfterAdIsShown?.invoke()
    }

    override fun destroy() {
        interstitialAd.destroy()
    }
}
