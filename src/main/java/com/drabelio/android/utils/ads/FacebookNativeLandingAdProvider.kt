/*
 * Shows a native media ad on a landing layout that has a remove-ads button. printNativeAd binds
 * the media view and the button before the base binding. registerAdForInteraction then registers
 * the ad view for clicks and sends button taps to the subscription offer screen.
 */
package com.drabelio.android.utils.ads

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.drabelio.android.R
import com.drabelio.android.ui.activity.SubscriptionOfferActivity

class FacebookNativeLandingAdProvider(context: Context, adContainer: NativeAdLayout) :
    FacebookAdsProvider<NativeAd, ConstraintLayout>(context, adContainer) {

    private var removeAdsButton: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.native_media_landing_ad
    }

    override fun buildNativeAd() {
        nativeAd = NativeAd(context, "YOUR_NATIVE_LANDING_AD_PLACEMENT_ID")
    }

    override fun printNativeAd(nativeAd: NativeAd?) {
        mediaView = adView.findViewById<View>(R.id.adImage) as MediaView
        setupRemoveAdsButton()
        super.printNativeAd(nativeAd)
    }

    private fun setupRemoveAdsButton() {
        removeAdsButton = adView.findViewById<View>(R.id.subscribe) as TextView
    }

    /**
     * Starts SubscriptionOfferActivity with the intent its getIntent builds from the context and
     * the argument 6.
     */
    private fun openSubscriptionScreen() {
        context.startActivity(
            SubscriptionOfferActivity.getIntent(
                context,
                6
            )
        )
    }

    override fun registerAdForInteraction(nativeAd: NativeAd?) {
        nativeAd?.registerViewForInteraction(adView, mediaView)
        // If printNativeAd has not run, the button is null and no listener is set.
        removeAdsButton?.setOnClickListener {
            openSubscriptionScreen()
        }
    }
}
