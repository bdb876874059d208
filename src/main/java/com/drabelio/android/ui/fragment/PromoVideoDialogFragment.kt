/*
 * Plays a promo video in a borderless, non-cancelable dialog and reveals a close control only
 * after a fixed delay. Finishing the video shows an open-chat button and logs completion, and a
 * playback error dismisses the dialog. Tapping the video or that button logs an event, runs
 * onClickFunction, then dismisses. The close control logs and dismisses without running it.
 */
package com.drabelio.android.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.VideoView

import androidx.fragment.app.DialogFragment

import com.danikula.videocache.HttpProxyCacheServer
import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.utils.FirebaseUtils

import javax.inject.Inject

class PromoVideoDialogFragment : DialogFragment() {

    companion object {

        private const val VIDEO_URL = "https://media.example/promo-spot.mp4"
        /**
         * Delay in milliseconds before the close control is shown; 5000L is five seconds.
         */
        private const val CLOSE_APPEAR_TIME: Long = 5000L
    }

    private var videoView: VideoView? = null
    private var openChatText: TextView? = null
    private var closeText: TextView? = null

    @Inject
    lateinit var firebaseUtils: FirebaseUtils

    @Inject
    lateinit var proxy: HttpProxyCacheServer

    private var countDownTimer: CountDownTimer? = null

    var onClickFunction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Fills firebaseUtils and proxy, which the next lines use, so it has to come first.
        GolesApplication.get(context).inject(this)
        val view: View = inflater.inflate(R.layout.promo_video_dialog, container, false)

        videoView = view.findViewById(R.id.videoView)
        openChatText = view.findViewById(R.id.enterChatText)
        closeText = view.findViewById(R.id.closeText)

        // The VideoView plays the cache proxy's local address rather than the remote file, so the
        // library can serve repeat plays from its cache.
        val proxyUrl = proxy.getProxyUrl(VIDEO_URL)
        videoView?.setVideoPath(proxyUrl)

        videoView?.setOnCompletionListener {
            openChatText?.visibility = View.VISIBLE
            firebaseUtils.reportPromoVideoCompleted("CHAT_PROMO_VIDEO")
        }

        videoView?.setOnErrorListener { _, _, _ ->
            dismiss()
            true
        }

        videoView?.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.start()
        }

        videoView?.setOnClickListener {
            firebaseUtils.reportEnterChatEvent("FROM_PROMO_VIDEO")
            callClickFunction()
        }

        closeText?.setOnClickListener {
            firebaseUtils.reportClickEvent("CLOSE_PROMO_VIDEO")
            dialog?.dismiss()
        }

        openChatText?.setOnClickListener {
            firebaseUtils.reportEnterChatEvent("FROM_PROMO_BUTTON")
            callClickFunction()
        }

        starCountDown()

        return view
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists: full width, a transparent background and
        // the status bar hidden.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Back presses and outside taps no longer close the dialog.
        dialog?.setCancelable(false)
    }


    private fun starCountDown() {
        countDownTimer = object : CountDownTimer(CLOSE_APPEAR_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                closeText?.visibility = View.VISIBLE
            }
        }
        countDownTimer?.start()
    }

    private fun callClickFunction() {
        // The caller's action runs before dismissal. With no function set, a tap only logs and
        // closes.
        onClickFunction?.invoke()
        dialog?.dismiss()
    }
}
