// Stands in for Facebook Audience Network's NativeAdListener (com.facebook.android:audience-network-sdk, which would load its code from a dex and report to Facebook): no ad is ever shown.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
