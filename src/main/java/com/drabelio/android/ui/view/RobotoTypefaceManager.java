package com.drabelio.android.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Loads the Roboto typefaces from the assets once and keeps them: 0 light, 1 bold.
 */
public class RobotoTypefaceManager {

    private static final String[] FONTS = {"fonts/Roboto-Light.ttf", "fonts/Roboto-Bold.ttf"};
    private static final SparseArray<Typeface> typefaces = new SparseArray<>();

    public static Typeface obtaintTypeface(Context context, int typefaceValue) {
        Typeface typeface = typefaces.get(typefaceValue);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), FONTS[typefaceValue]);
            typefaces.put(typefaceValue, typeface);
        }
        return typeface;
    }
}
