/*
 * Sets the given view to GONE when the animation ends, removing it from layout; because cancelling
 * an Animator also ends it, a cancelled animation hides the view as well.
 */
package com.developer.shootrtvsdk.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnEndAnimatorListener2 extends AnimatorListenerAdapter {
    final View viewToAnimate;
    final ShootrViewImpl shootrView;

    HideOnEndAnimatorListener2(ShootrViewImpl shootrView, View viewToAnimate) {
        this.shootrView = shootrView;
        this.viewToAnimate = viewToAnimate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewToAnimate.setVisibility(View.GONE);
    }
}
