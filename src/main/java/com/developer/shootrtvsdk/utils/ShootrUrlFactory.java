package com.developer.shootrtvsdk.utils;

import android.content.Context;

import com.developer.shootrtvsdk.R;

/**
 * The chat page's URL, from the string resource shootr_url that a host app may override.
 */
public class ShootrUrlFactory {

    public static String getUrl(Context context) {
        // Read on each call, so it gives whatever value the current resources hold.
        return context.getString(R.string.shootr_url);
    }
}
