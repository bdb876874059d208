/*
 * A TextView that applies a typeface from RobotoTypefaceManager, chosen by an integer read from
 * its layout attributes.
 */
package com.drabelio.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drabelio.android.R;

public class RobotoTextView extends TextView {

    /**
     * Built without attributes, it skips onInitTypeface and keeps the default typeface.
     */
    public RobotoTextView(Context context) {
        super(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInitTypeface(context, attrs, 0);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onInitTypeface(context, attrs, defStyle);
    }

    /**
     * Called by the constructors that take attributes, to apply the chosen typeface.
     */
    private void onInitTypeface(Context context, AttributeSet attrs, int defStyle){
        // Skipped in the layout editor preview.
        if (isInEditMode()) {
            return;
        }
        int typefaceAssetId = 0;

        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView, defStyle, 0);
            // Reads the first attribute of the RobotoTextView styleable; 0 is used when it is
            // absent or when no attributes were given.
            typefaceAssetId = typedArray.getInt(0, 0);
            // The TypedArray must be recycled after use and not read again.
            typedArray.recycle();
        }
        Typeface typeface = RobotoTypefaceManager.obtaintTypeface(context, typefaceAssetId);
        // Keeps the layout's textStyle, such as bold.
        setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
    }
}
