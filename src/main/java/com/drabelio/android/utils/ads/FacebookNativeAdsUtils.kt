/*
 * Loads a native banner ad into a given container and builds its view by hand. setupNativeBannerAd
 * stores the container, creates the ad, registers this object as listener and starts loading.
 * onAdLoaded then inflates native_banner_ad, fills the advertiser, body and call-to-action text,
 * attaches the view and registers clicks. onError hides the container instead.
 */
package com.drabelio.android.utils.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.drabelio.android.R
import com.drabelio.android.utils.NativeAdsListenerUtils

import de.hdodenhof.circleimageview.CircleImageView

class FacebookNativeAdsUtils(private val context: Context) : NativeAdsUtils,
    NativeAdsListenerUtils {
    //Banner
    private var nativeBannerAd: NativeBannerAd? = null
    /**
     * Set only by setupNativeBannerAd, and onError and the inflation read it, so they throw if
     * reached before setup.
     */
    private lateinit var adContainer: NativeAdLayout
    private var layoutInflater: LayoutInflater? = null
    private var adBody: TextView? = null
    private var advertiser: TextView? = null
    private var callToAction: TextView? = null
    private var adView: ConstraintLayout? = null
    private var nativeAdIcon: ImageView? = null

    //MediaAd
    private var nativeMediaAd: NativeAd? = null

    override fun setupNativeBannerAd(adContainer: NativeAdLayout) {
        this.adContainer = adContainer
        nativeBannerAd = NativeBannerAd(context, "YOUR_PLACEMENT_ID")
        // The listener is attached before loadAd so the load result reaches onAdLoaded or onError.
        nativeBannerAd?.setAdListener(this)
        nativeBannerAd?.loadAd()
    }

    override fun setupNativeAdWithMedia() {

    }

    // region --- NativeAdsListenerUtils ---

    override fun onAdLoaded(ad: Ad?) {
        // Inflates the stored banner rather than the ad argument, and does nothing if setup has
        // not created one.
        nativeBannerAd?.let { inflateNativeBannerAd(it) }
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        adContainer.visibility = View.GONE
    }
    // endregion

    private fun inflateNativeBannerAd(nativeBannerAd: NativeBannerAd) {
        adContainer.visibility = View.VISIBLE
        layoutInflater = LayoutInflater.from(context)
        // Clears any earlier view registration before the ad is bound to the newly inflated
        // layout.
        nativeBannerAd.unregisterView()
        // Inflated without attaching to the container, so the addView call below attaches it
        // exactly once.
        adView = layoutInflater?.inflate(R.layout.native_banner_ad, adContainer, false) as ConstraintLayout
        advertiser = adView?.findViewById<View>(R.id.advertiser) as TextView
        adBody = adView?.findViewById<View>(R.id.adBody) as TextView
        callToAction = adView?.findViewById<View>(R.id.callToAction) as TextView
        nativeAdIcon = adView?.findViewById<View>(R.id.adIcon) as CircleImageView

        advertiser?.text = nativeBannerAd.advertiserName
        adBody?.text = nativeBannerAd.adBodyText
        // The button text is set and shown only when the ad has call-to-action text; otherwise the
        // button keeps the layout's visibility.
        nativeBannerAd.adCallToAction?.let { call ->
            callToAction?.text = call
            callToAction?.visibility = View.VISIBLE
        }
        adContainer.addView(adView)

        nativeBannerAd.registerViewForInteraction(
            adView,
            nativeAdIcon
        )
    }
}
