/*
 * Shows a native banner ad in the native_banner_ad layout through the FacebookAdsProvider hooks.
 * It keeps the base binding and adds only click registration with the icon.
 */
package com.drabelio.android.utils.ads

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.drabelio.android.R

import de.hdodenhof.circleimageview.CircleImageView

class FacebookNativeBannerAdProvider(context: Context, adContainer: NativeAdLayout) :
    FacebookAdsProvider<NativeBannerAd, ConstraintLayout>(context, adContainer) {
    override fun getLayoutId(): Int = R.layout.native_banner_ad

    override fun buildNativeAd() {
        nativeAd = NativeBannerAd(context, "YOUR_NATIVE_BANNER_AD_PLACEMENT_ID")
    }

    override fun registerAdForInteraction(nativeAd: NativeBannerAd?) {
        // The icon is looked up here because this class does not override printNativeAd, so this
        // lookup must come after adView is inflated.
        nativeAdIcon = adView.findViewById<View>(R.id.adIcon) as CircleImageView
        nativeAd?.registerViewForInteraction(
            adView,
            nativeAdIcon
        )
    }
}
