// Stands in for Play Billing's BillingClientStateListener (com.android.billingclient:billing 2.x, not served here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    /**
     * This stub's BillingClient never calls this, unlike the real one.
     */
    void onBillingServiceDisconnected();
}
