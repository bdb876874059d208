// Stands in for Facebook Audience Network's NativeBannerAd (com.facebook.android:audience-network-sdk, which would load its code from a dex and report to Facebook): no ad is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
    }

    public void registerViewForInteraction(View view, ImageView iconView) {
    }
}
