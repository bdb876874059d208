/*
 * Plays slide animations on a view, using the slide_down resource to show it and slide_up to hide
 * it, both with a fast-out-slow-in interpolator. Showing only animates and leaves visibility
 * unchanged, so the caller must make the view visible. Hiding sets the view GONE once the
 * animation ends.
 */
package com.developer.shootrtvsdk.utils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.developer.shootrtvsdk.R

class ShowHideViewWithSlide(val context: Context) {

    fun showAnimation(viewGroup: View) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
        animation.interpolator = FastOutSlowInInterpolator()
        // Visibility is not touched here, so the view must already be VISIBLE for the slide to be
        // seen.
        viewGroup.startAnimation(animation)
    }

    fun hideAnimation(viewGroup: View) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The view is set GONE only at the end, so it stays laid out and visible while it
                // slides away.
                viewGroup.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        animation.interpolator = FastOutSlowInInterpolator()
        viewGroup.startAnimation(animation)
    }
}
