/*
 * On each animation frame, moves ShootrViewImpl's drag container to the animated Y and then
 * refreshes its constraints; the animator must yield Float values or the cast fails.
 */
package com.developer.shootrtvsdk.ui;

import android.animation.ValueAnimator;

class DragYAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ShootrViewImpl shootrView;

    DragYAnimatorListener(ShootrViewImpl shootrView) {
        this.shootrView = shootrView;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.shootrView.dragContainer.setY(((Float) animation.getAnimatedValue()).floatValue());
        this.shootrView.refreshConstraints();
    }
}
