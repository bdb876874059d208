/*
 * Loads an AdMob unified native ad and binds it into a caller-supplied UnifiedNativeAdView, unless
 * a stored preference marks the user as subscribed. loadAd builds the loader with this class as
 * its listener and inflates the ad layout. It then sends the request, and onUnifiedNativeAdLoaded
 * fills the inflated views and attaches them to the container. The onPause and onResume calls let
 * the ad be hidden once the user subscribes while the screen is in the background.
 */
package com.drabelio.android.utils.ads.admob

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.drabelio.android.R
import com.drabelio.android.ui.activity.SubscriptionOfferActivity
import com.drabelio.android.utils.ads.AdsCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import android.widget.TextView

class AdMobNativeAdsProvider(private val adIdentifier: String, private val context: Context, private val adContainer: UnifiedNativeAdView) : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    companion object {
        const val USER_PREFERENCE = "USER_PREFERENCES"
        const val USER_IS_SUBS = "SUBS"
    }

    /**
     * Set only by inflateAdView. loadAd inflates before it requests, so the layout exists when the
     * loaded callback reads it.
     */
    private lateinit var adView: ConstraintLayout
    private var adLoader: AdLoader? = null
    private var adBody: TextView? = null
    private var advertiser: TextView? = null
    private var callToAction: TextView? = null
    private var nativeAd: UnifiedNativeAd? = null
    private var mediaView: MediaView? = null
    private var hasBeenPaused = false
    private var removeAdsButton: TextView? = null
    private var layoutInflater: LayoutInflater? = null
    /**
     * Read when the layout is inflated, so setLayout must be called before loadAd to take effect.
     */
    private var adLayoutId: Int? = R.layout.admob_native_media_landing_ad
    private var hasLoadedSomeAds = false
    var adsCallback: AdsCallback? = null

    fun loadAd() {
        if (canRenderAds()) {
            setupAdLoader()
            inflateAdView()
            adLoader?.loadAd(AdRequest.Builder().build())
        }
    }

    fun setLayout(layoutId: Int) {
        adLayoutId = layoutId
    }

    /**
     * The subscription flag defaults to false. A missing preference therefore allows ads.
     */
    private fun canRenderAds(): Boolean {
        val sharedPreferences = context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(USER_IS_SUBS, false).not()
    }

    private fun setupAdLoader() {
        adLoader = AdLoader.Builder(context, adIdentifier)
                .forUnifiedNativeAd(this)
                .build()
    }

    private fun inflateAdView() {
        layoutInflater = LayoutInflater.from(context)
        // Passing the container with attach set to false gives the layout the container's layout
        // params without adding it. printNativeAd adds it later.
        adView = layoutInflater?.inflate(adLayoutId!!, adContainer, false) as ConstraintLayout
    }

    override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd?) {
        // The flag is set even when the ad is null, so a later hide can still run with nothing
        // bound.
        hasLoadedSomeAds = true
        ad?.let {
            nativeAd = it
            printNativeAd()
        }
    }

    private fun printNativeAd() {
        adContainer.visibility = View.VISIBLE
        advertiser = adView.findViewById(R.id.advertiser) as TextView
        adBody = adView.findViewById(R.id.adBody) as TextView
        callToAction = adView.findViewById(R.id.callToAction) as TextView
        mediaView = adView.findViewById(R.id.adImage) as MediaView
        // No cast is applied here, so a layout without this view leaves the button null and no
        // click handler is set.
        removeAdsButton = adView.findViewById(R.id.subscribe)

        advertiser?.text = nativeAd?.headline
        adContainer.advertiserView = advertiser

        adBody?.text = nativeAd?.body
        adContainer.bodyView = adBody

        // The call-to-action view becomes visible and registered only when the ad supplies text.
        // Otherwise it keeps the layout's default state.
        nativeAd?.callToAction?.let {
            callToAction?.text = it
            callToAction?.visibility = View.VISIBLE
            adContainer.callToActionView = callToAction
        }


        adContainer.mediaView = mediaView

        // The view is added before setNativeAd, so every asset view is registered on the container
        // when the ad is attached.
        adContainer.addView(adView)
        adContainer.setNativeAd(nativeAd)

        removeAdsButton?.setOnClickListener {
            openSubscriptionScreen()
        }
    }

    /**
     * The flag is never cleared, so every resume after the first pause re-checks the subscription.
     */
    fun onPause() {
        hasBeenPaused = true
    }

    fun onResume() {
        if (hasBeenPaused) {
            checkIfShouldHideAds()
        }
    }

    private fun checkIfShouldHideAds() {
        // The ads are hidden only if the user is now subscribed and a load callback has already
        // fired. If the user subscribes before any ad arrives, the container stays untouched.
        if (canRenderAds().not() && hasLoadedSomeAds) {
            adsCallback?.removeAds()
            adContainer.visibility = View.GONE
        }
    }

    private fun openSubscriptionScreen() {
        context.startActivity(SubscriptionOfferActivity.getIntent(context, 6))
    }
}
