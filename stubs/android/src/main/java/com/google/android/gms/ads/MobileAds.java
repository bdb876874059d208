// Stands in for AdMob's MobileAds (com.google.android.gms:play-services-ads 19.x, not served here): shows no ad, sends nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
