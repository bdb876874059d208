// Stands in for Facebook Audience Network's InterstitialAdListener (com.facebook.android:audience-network-sdk, which would load its code from a dex and report to Facebook): no ad is ever shown.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
