/*
 * Animation that resizes a view's width or height on each frame by writing its layout parameters
 * and requesting layout.
 */
package com.developer.shootrtvsdk.ui.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SizeAnimator extends Animation {

    public enum Type {WIDTH, HEIGHT}

    private View view;
    private final int fromDimension;
    private int toDimension;
    private Type type;

    public SizeAnimator(View view, int newDimension, Type type, long animationDuration) {
        this.view = view;
        // The start size is read once here, so it must already be a pixel size; MATCH_PARENT or
        // WRAP_CONTENT would be interpolated as their negative constants.
        this.fromDimension = type == Type.WIDTH ? view.getLayoutParams().width : view.getLayoutParams().height;
        this.toDimension = newDimension;
        this.type = type;
        this.setDuration(animationDuration);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear from start to target, truncated toward zero: 100 to 300 at 0.5 gives 200, and 0
        // to 5 at 0.5 gives 2.
        int tempDimension = fromDimension + (int) ((toDimension - fromDimension) * interpolatedTime);
        switch (type) {
            case WIDTH:
                view.getLayoutParams().width = tempDimension;
                break;
            case HEIGHT:
                view.getLayoutParams().height = tempDimension;
                break;
        }
        view.requestLayout();
    }

}
