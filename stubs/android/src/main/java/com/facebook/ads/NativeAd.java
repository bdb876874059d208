// Stands in for Facebook Audience Network's NativeAd (com.facebook.android:audience-network-sdk, which would load its code from a dex and report to Facebook): no ad is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }

    public void registerViewForInteraction(View view, MediaView mediaView) {
    }
}
