package com.drabelio.android.utils.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.drabelio.android.R
import com.drabelio.android.utils.NativeAdsListenerUtils

abstract class FacebookAdsProvider <T : NativeAdBase, V: ViewGroup> (
    val context: Context,
    private val adContainer: NativeAdLayout
) : NativeAdsListenerUtils {
    protected var advertiser: TextView? = null
    protected var adBody: TextView? = null
    protected var callToAction: TextView? = null
    protected var nativeAdIcon: ImageView? = null
    protected var mediaView: MediaView? = null

    var adsCallback: AdsCallback? = null

    protected var nativeAd: T? = null

    private var hasLoadedSomeAds: Boolean = false
    private var hasBeenPaused: Boolean = false

    protected lateinit var adView: V

    private var layoutInflater: LayoutInflater? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun buildNativeAd()

    protected abstract fun registerAdForInteraction(nativeAd: T?)

    companion object {
        const val USER_PREFERENCE = "USER_PREFERENCES"
        const val USER_IS_SUBS = "SUBS"
    }

    fun loadAd() {
        if (canRenderAds()) {
            buildNativeAd()
            inflateAdView()
            nativeAd?.setAdListener(this)
            nativeAd?.loadAd()
        }
    }

    private fun canRenderAds(): Boolean {
        return !context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE)
            .getBoolean(USER_IS_SUBS, false)
    }

    private fun inflateAdView() {
        nativeAd?.unregisterView()
        layoutInflater = LayoutInflater.from(context)
        adView = layoutInflater?.inflate(getLayoutId(), adContainer, false) as V
    }

    override fun onError(ad: Ad?, adError: AdError?) {}

    override fun onAdLoaded(ad: Ad?) {
        this.hasLoadedSomeAds = true
        this.printNativeAd(nativeAd)
    }

    open fun printNativeAd(nativeAd: T?) {
        adContainer.visibility = View.VISIBLE

        advertiser = adView.findViewById<View>(R.id.advertiser) as TextView
        adBody = adView.findViewById<View>(R.id.adBody) as TextView
        callToAction = adView.findViewById<View>(R.id.callToAction) as TextView

        advertiser?.text = nativeAd?.advertiserName
        adBody?.text = nativeAd?.adBodyText
        nativeAd?.adCallToAction?.let {
            callToAction?.text = it
            callToAction?.setVisibility(View.VISIBLE)
        }
        adContainer.addView(adView)

        registerAdForInteraction(nativeAd)
    }

    fun onPause() {
        hasBeenPaused = true
    }

    fun onResume() {
        if (hasBeenPaused) {
            checkIfShouldHideAds()
        }
    }

    private fun checkIfShouldHideAds() {
        if (!canRenderAds() && hasLoadedSomeAds) {
            adsCallback?.removeAds()
            adContainer.visibility = View.GONE
        }
    }
}
