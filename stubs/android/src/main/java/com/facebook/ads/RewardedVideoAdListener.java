// Stands in for Facebook Audience Network's RewardedVideoAdListener (com.facebook.android:audience-network-sdk, which would load its code from a dex and report to Facebook): no ad is ever shown.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
