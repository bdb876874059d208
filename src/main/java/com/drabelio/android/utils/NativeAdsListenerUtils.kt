/*
 * Gives empty bodies for three NativeAdListener callbacks, so implementers override only the rest.
 */
package com.drabelio.android.utils

import com.facebook.ads.Ad
import com.facebook.ads.NativeAdListener

interface NativeAdsListenerUtils: NativeAdListener {
    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }

    override fun onMediaDownloaded(ad: Ad?) {
    }
}
