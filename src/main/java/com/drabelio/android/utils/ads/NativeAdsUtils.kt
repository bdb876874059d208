/*
 * Contract for setting up a native banner ad in a container and a native ad with media.
 */
package com.drabelio.android.utils.ads

import com.facebook.ads.NativeAdLayout

interface NativeAdsUtils {
    fun setupNativeBannerAd(adContainer: NativeAdLayout)
    fun setupNativeAdWithMedia()
}
