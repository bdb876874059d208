// Stands in for Play Billing's PurchasesUpdatedListener (com.android.billingclient:billing 2.x, not served here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
