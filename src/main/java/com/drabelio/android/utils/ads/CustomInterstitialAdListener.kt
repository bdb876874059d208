package com.drabelio.android.utils.ads

import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAdListener

interface CustomInterstitialAdListener: InterstitialAdListener {
    override fun onInterstitialDisplayed(ad: Ad?) {}
    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}
}
