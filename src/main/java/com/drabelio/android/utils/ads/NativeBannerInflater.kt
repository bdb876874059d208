/*
 * AdInflater for native banner ads, holding a nullable NativeBannerAd that starts unset.
 */
package com.drabelio.android.utils.ads

import android.content.Context

import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd

class NativeBannerInflater : AdInflater {
    private var nativeBannerAd: NativeBannerAd? = null

    override fun inflateAd(context: Context, adContainer: NativeAdLayout) {

    }
}
