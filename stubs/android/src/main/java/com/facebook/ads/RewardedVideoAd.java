// Stands in for Facebook Audience Network's RewardedVideoAd (com.facebook.android:audience-network-sdk, which would load its code from a dex and report to Facebook): every load answers no fill.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.report(this, listener);
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
