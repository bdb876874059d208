/*
 * Shows one native Facebook ad inside a caller-supplied container for a limited time, then slides
 * the container away. The constructor binds the ad's text, media and counter views by id, so the
 * container's layout must hold each of them. runAds turns the configured display time into
 * milliseconds, attaches a load listener and starts loading; when an ad arrives, inflateAd fills
 * the views, makes the container visible and starts a CountDownTimer. The timer reads the shared
 * visibilityTime, shows a seconds-left counter during the second half of the display, and hides
 * the container at the end. destroy cancels the timer.
 */
package com.developer.shootrtvsdk.utils

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.developer.shootrtvsdk.R
import com.developer.shootrtvsdk.model.apiModel.AdConfigModel
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdsManager

class FacebookMobileAdsSetup constructor(val context: Context, placementId: String?, private val viewGroup: ViewGroup) {

    companion object {
        private const val SECS_MULTIPLIER = 1000
        private const val AD_VISIBILITY_TIME = 12 * SECS_MULTIPLIER
        private const val AD_REFRESH_TIME = 10 * SECS_MULTIPLIER
        private const val ADS_NUMBER = 1
    }

    /**
     * Display time in milliseconds, 12000 by default. runAds overwrites it before any countdown
     * reads it.
     */
    private var visibilityTime: Int = AD_VISIBILITY_TIME
    private var adVisibilityHandler: Handler? = null
    private lateinit var adVisibilityRunnable: Runnable

    private var adsHandler: Handler? = null
    private var firebaseReporter: FirebaseReporter? = null
    private lateinit var runnableCode: Runnable
    private var countDownTimer: CountDownTimer? = null

    private val advertiser: TextView
    private val adBody: TextView
    private val callToAction: TextView
    private val nativeAdIcon: ImageView
    private val mediaView: MediaView
    private val hideCounter: TextView
    private val hideCounterTitle: TextView

    /**
     * Requests ADS_NUMBER ads, which is one, so nextNativeAd has at most one ad to hand out per
     * load.
     */
    private val nativeAdsManager: NativeAdsManager = NativeAdsManager(context, placementId, ADS_NUMBER)
    private val showHideViewWithSlide: ShowHideViewWithSlide = ShowHideViewWithSlide(context)


    init {
        advertiser = viewGroup.findViewById(R.id.advertiser)
        adBody = viewGroup.findViewById(R.id.adBody)
        callToAction = viewGroup.findViewById(R.id.callToAction)
        hideCounter = viewGroup.findViewById(R.id.hideCounter)
        hideCounterTitle = viewGroup.findViewById(R.id.hideCounterTitle)
        nativeAdIcon = viewGroup.findViewById(R.id.nativeAdIcon)
        mediaView = viewGroup.findViewById(R.id.adImage)
    }


    fun runAds(adConfigModel: AdConfigModel) {

        // A configured display time of 0 keeps the 12000 ms default, and any other value is taken
        // as seconds, so 5 becomes 5000 ms.
        visibilityTime = when {
            adConfigModel.displayTime == 0 -> AD_VISIBILITY_TIME
            else -> adConfigModel.displayTime * SECS_MULTIPLIER
        }

        firebaseReporter = FirebaseReporter(context)
        adVisibilityHandler = Handler()
        adVisibilityRunnable = Runnable { viewGroup.visibility = View.GONE }

        // The listener is set before loadAds so the load result reaches it.
        nativeAdsManager.setListener(object : NativeAdsManager.Listener {
            override fun onAdError(adError: AdError) {
                Logger.logMessage("tengo un error con el ad " + adError.errorMessage)
                // On failure only the error code is reported, and the container's visibility is
                // left as it is.
                firebaseReporter?.reportAdError(adError.errorCode)
            }

            override fun onAdsLoaded() {
                Logger.logMessage("tengo anuncios y voy a iniciar el runner")
                // nextNativeAd may return null, and inflateAd then does nothing.
                inflateAd(nativeAdsManager.nextNativeAd())
            }
        })
        nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL)
    }

    /**
     * Hides the counter views left over from an earlier countdown and shows the container. It
     * reports a render event and copies the ad's texts into the views. It then registers the whole
     * container as the ad's clickable area with mediaView as its media, and finally starts the
     * countdown.
     */
    private fun inflateAd(ad: NativeAd?) {

        ad?.let {

            hideCounter.visibility = View.GONE
            hideCounterTitle.visibility = View.GONE

            viewGroup.visibility = View.VISIBLE

            firebaseReporter?.reportAdEvent()
            advertiser.text = it.advertiserName
            adBody.text = it.adBodyText
            callToAction.text = it.adCallToAction

            val adActionable = viewGroup as View

            it.registerViewForInteraction(adActionable, mediaView)

            starCountDown()
        }
    }

    private fun starCountDown() {

        showAnimation()

        // Ticks about once a second. With 12000 ms the counter appears once under 6000 ms remain,
        // showing 5, 4 and so on.
        countDownTimer = object : CountDownTimer(visibilityTime.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Integer division truncates, so 5999 ms shows as 5 and anything under 1000 ms
                // gives 0.
                val timeLeft = millisUntilFinished / 1000

                // The container is hidden from onTick when under a second remains, and again from
                // onFinish in case that last tick is skipped.
                when {
                    (timeLeft <= 0) -> {
                        hideAnimation()
                    }
                    // the hide counter is only shown during the second half of the display time
                    (millisUntilFinished < visibilityTime / 2) -> {
                        hideCounter.visibility = View.VISIBLE
                        hideCounterTitle.visibility = View.VISIBLE
                        hideCounter.text = timeLeft.toString()
                    }
                }
            }

            override fun onFinish() {
                hideAnimation()
            }
        }
        countDownTimer?.start()
    }

    private fun startAdRunnable(adsManager: NativeAdsManager) {
        adsHandler = Handler()
        runnableCode = object : Runnable {
            override fun run() {
                Logger.logMessage("voy a renderizar un ad")
                inflateAd(adsManager.nextNativeAd())
                adsHandler?.postDelayed(this, AD_REFRESH_TIME.toLong())
            }
        }
        adsHandler?.post(runnableCode)
    }

    fun destroy() {
        adVisibilityHandler?.removeCallbacks(adVisibilityRunnable)

        adsHandler?.removeCallbacks(runnableCode)

        // Cancelling the timer stops further ticks and the onFinish hide.
        countDownTimer?.cancel()

    }

    private fun showAnimation() = showHideViewWithSlide.showAnimation(viewGroup)

    /**
     * Public, so callers can dismiss the ad early. The container only becomes GONE when the
     * slide-out animation ends.
     */
    fun hideAnimation() = showHideViewWithSlide.hideAnimation(viewGroup)

}
