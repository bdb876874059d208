/*
 * Static shortcuts that set a view's alpha, its x and y position, or its x and y translation in
 * one call.
 */
package com.drabelio.android.utils;

import android.view.View;

public class ViewUtil {

	public static void setAlpha(View v, float alpha) {
	    v.setAlpha(alpha);
	}

	public static void setXY(View v, float x, float y) {
	    v.setX(x);
	    v.setY(y);
	}

	public static void setTranslationXY(View v, float x, float y) {
	    v.setTranslationX(x);
	    v.setTranslationY(y);
	}
}
