package com.drabelio.android.utils.ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

interface CustomAdListener : AdListener {
    override fun onError(ad: Ad?, error: AdError?) {}
    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}
}
