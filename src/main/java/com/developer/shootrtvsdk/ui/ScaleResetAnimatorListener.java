/*
 * Restores the given view's X and Y scale to 1 when the animation ends, so later use starts from
 * normal size; a cancelled animator also ends and triggers this reset.
 */
package com.developer.shootrtvsdk.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ScaleResetAnimatorListener extends AnimatorListenerAdapter {
    final View viewToAnimate;
    final ShootrViewImpl shootrView;

    ScaleResetAnimatorListener(ShootrViewImpl shootrView, View viewToAnimate) {
        this.shootrView = shootrView;
        this.viewToAnimate = viewToAnimate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewToAnimate.setScaleX(1.0f);
        viewToAnimate.setScaleY(1.0f);
    }
}
