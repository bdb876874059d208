/*
 * Provides a full native media ad in a card by overriding the FacebookAdsProvider hooks. It builds
 * a NativeAd, binds the media view and hides the countdown labels before handing off to the base
 * binding, then registers the whole ad view for clicks. A private countdown slides the container
 * in, shows the remaining seconds near the end and slides the container out.
 */
package com.drabelio.android.utils.ads

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.drabelio.android.R
import com.drabelio.android.utils.NativeAdShowHideViewWithSlide

class FacebookNativeAdProvider(context: Context, val adContainer: NativeAdLayout) :
    FacebookAdsProvider<NativeAd, CardView>(context, adContainer) {

    /**
     * Slide helper used by both showAnimation and hideAnimation, and both act on adContainer.
     */
    private val showHideViewWithSlide = NativeAdShowHideViewWithSlide(context)
    private var hideCounterTitle: TextView? = null
    private var hideCounter: TextView? = null
    private var countDownTimer: CountDownTimer? = null
    override fun getLayoutId(): Int {
        return R.layout.native_media_ad
    }

    override fun buildNativeAd() {
        nativeAd = NativeAd(context, "YOUR_NATIVE_MEDIA_AD_PLACEMENT_ID")
    }

    override fun printNativeAd(nativeAd: NativeAd?) {
        hideCounter = adView.findViewById<View>(R.id.hideCounter) as TextView
        hideCounterTitle = adView.findViewById<View>(R.id.hideCounterTitle) as TextView
        mediaView = adView.findViewById<View>(R.id.adImage) as MediaView
        // The counters start hidden, and the countdown reveals them only once fewer than six
        // seconds remain.
        hideCounter?.visibility = View.GONE
        hideCounterTitle?.visibility = View.GONE
        super.printNativeAd(nativeAd)
    }

    override fun registerAdForInteraction(nativeAd: NativeAd?) {
        // Uses the mediaView assigned in printNativeAd, so the binding must run before
        // registration.
        nativeAd?.registerViewForInteraction(adView, mediaView)
    }

    private fun starCountDown() {
        showAnimation()
        countDownTimer = object : CountDownTimer(
            AD_VISIBILITY_TIME.toLong(),
            SECS_MULTIPLIER.toLong()
        ) {
            override fun onTick(milliSeconds: Long) {
                // With 12000 ms in total and 1000 ms steps, 5400 ms left shows 5, and at 800 ms
                // left 800/1000 is 0, so the ad slides out.
                if (milliSeconds / 1000 <= 0) {
                    hideAnimation()
                } else if (milliSeconds < 6000) {
                    hideCounter?.visibility = View.VISIBLE
                    hideCounterTitle?.visibility = View.VISIBLE
                    hideCounter?.text = (milliSeconds / 1000).toString()
                }
            }

            override fun onFinish() {}
        }
        countDownTimer?.start()
    }

    private fun showAnimation() {
        showHideViewWithSlide.showAnimation(adContainer)
    }

    fun hideAnimation() {
        showHideViewWithSlide.hideAnimation(adContainer)
    }

    companion object {
        private const val AD_VISIBILITY_TIME = 12 * 1000
        private const val SECS_MULTIPLIER = 1000
    }
}
