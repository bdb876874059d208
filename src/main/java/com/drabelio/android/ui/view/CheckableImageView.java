/*
 * Adds a checked state to an image view so that state-list drawables can show checked artwork.
 * Changing the state refreshes the drawable state, which merges state_checked and redraws.
 */
package com.drabelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

/**
 * ImageView that is checkable
 */
public class CheckableImageView extends ImageView implements Checkable {

        private static final int[] checkedStateSet = {
            android.R.attr.state_checked
        };
        private boolean mChecked = false;

        public CheckableImageView(Context context) {
            super(context);
        }

        public CheckableImageView(final Context context, final AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void setChecked(final boolean checked) {
            // Refreshing only on a real change avoids recomputing the drawable state when the same
            // value is set again.
            if (checked != mChecked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        public int[] onCreateDrawableState(final int extraSpace) {
            // One extra slot is reserved so mergeDrawableStates has room to append state_checked.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(drawableState, checkedStateSet);
            }
            return drawableState;
        }

        @Override
        protected void drawableStateChanged() {
            super.drawableStateChanged();
            // Redraws so the drawable chosen for the new state appears immediately.
            invalidate();
        }
}
