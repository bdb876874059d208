// Stands in for Facebook Audience Network's AudienceNetworkAds (com.facebook.android:audience-network-sdk, which would load its code from a dex and report to Facebook): starts nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
