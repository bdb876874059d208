package com.drabelio.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drabelio.android.R;

/**
 * TextView meant to take a Roboto typeface chosen by an attribute index.
 */
public class RobotoTextView extends TextView {

    public RobotoTextView(Context context) {
        super(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Not called by any constructor shown, so the default typeface stays in place.
     */
    private void onInitTypeface(Context context, AttributeSet attrs, int defStyle){
        // Skipped in the layout editor, where font assets may not load.
        if (isInEditMode()) {
            return;
        }
        int typefaceAssetId = 0;

        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView, defStyle, 0);
            typefaceAssetId = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
        Typeface typeface = RobotoTypefaceManager.obtaintTypeface(context, typefaceAssetId);
        setTypeface(typeface);
    }
}
