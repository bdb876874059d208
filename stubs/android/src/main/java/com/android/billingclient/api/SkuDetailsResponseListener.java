// Stands in for Play Billing's SkuDetailsResponseListener (com.android.billingclient:billing 2.x, not served here).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
