// Stands in for Facebook Audience Network's ad loading (com.facebook.android:audience-network-sdk, which would load its code from a dex and report to Facebook): every load answers no fill on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    static void report(Ad ad, AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
        }
    }
}
