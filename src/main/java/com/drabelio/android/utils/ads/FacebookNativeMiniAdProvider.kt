/*
 * Shows a compact native media ad in a card using the native_mini_media_ad layout. It overrides
 * only the FacebookAdsProvider hooks for building the ad, binding its media view and registering
 * clicks.
 */
package com.drabelio.android.utils.ads

import android.content.Context
import android.view.View

import androidx.cardview.widget.CardView

import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.drabelio.android.R

class FacebookNativeMiniAdProvider(context: Context, adContainer: NativeAdLayout) :
    FacebookAdsProvider<NativeAd, CardView>(context, adContainer) {
    override fun getLayoutId(): Int {
        return R.layout.native_mini_media_ad
    }

    override fun buildNativeAd() {
        nativeAd = NativeAd(context, "YOUR_NATIVE_MINI_MEDIA_AD_PLACEMENT_ID")
    }

    override fun printNativeAd(nativeAd: NativeAd?) {
        // mediaView is found before the base binding so that registerAdForInteraction can pass it.
        mediaView = adView.findViewById<View>(R.id.adImage) as MediaView
        super.printNativeAd(nativeAd)
    }

    override fun registerAdForInteraction(nativeAd: NativeAd?) {
        nativeAd?.registerViewForInteraction(adView, mediaView)
    }
}
