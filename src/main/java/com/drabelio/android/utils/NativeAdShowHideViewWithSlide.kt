/*
 * Slides a view in or out with the native_slide_up and native_slide_down animations, both eased
 * with FastOutSlowInInterpolator. Only hideAnimation changes visibility. showAnimation animates
 * the view as it is, so the caller must first make visible a view hidden earlier.
 */
package com.drabelio.android.utils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.drabelio.android.R

class NativeAdShowHideViewWithSlide(val context: Context) {

    fun showAnimation(viewGroup: View) {
        val show = AnimationUtils.loadAnimation(context, R.anim.native_slide_up)
        show.interpolator = FastOutSlowInInterpolator()
        viewGroup.startAnimation(show)
    }

    fun hideAnimation(viewGroup: View) {
        val hide = AnimationUtils.loadAnimation(context, R.anim.native_slide_down)
        hide.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            // Set to GONE only once the slide ends, so the view stays visible while it animates.
            override fun onAnimationEnd(animation: Animation?) {
                viewGroup.visibility = View.GONE
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        hide.interpolator = FastOutSlowInInterpolator()
        viewGroup.startAnimation(hide)
    }
}
