/*
 * Slides the attached view off the bottom edge as nested content scrolls vertically, moving it by
 * each scroll step and clamping it between fully shown and fully hidden.
 */
package com.drabelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class BottomViewBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        // Translation is clamped to 0..height: height 120, translation 100, dy 50 gives 120;
        // translation 10, dy -30 gives 0. Nothing is written to consumed, so the scrolling view
        // still receives the full dy.
        child.setTranslationY( Math.max( 0, Math.min( child.getHeight(), child.getTranslationY()+ dy) ) );


    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {


        // Only a purely vertical nested scroll is accepted; the equality test also rejects
        // combined axes.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
