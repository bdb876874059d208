// Stands in for Play Billing's BillingClient (com.android.billingclient:billing 2.x, not served here). No store here: it
// connects and answers the details of the SKUs asked for from its catalogue (catalogue.json beside it: price,
// price_amount_micros, price_currency_code and title per product id; an id it lacks is left out, as a store does), and
// stays unpaid: a purchase ends through the PurchasesUpdatedListener as cancelled by the user, nothing is bought, and
// restoring finds no purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface SkuType {
        String SUBS = "subs";
    }

    private static final BillingResult OK = new BillingResult(BillingResponseCode.OK);
    private static final BillingResult USER_CANCELED = new BillingResult(BillingResponseCode.USER_CANCELED);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        // Always false here, even after setup reports OK; the real client gives true once
        // connected.
        return false;
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> listener.onBillingSetupFinished(OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.json")) {
            JSONObject catalogue = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (String sku : params.skus) {
                JSONObject product = catalogue.optJSONObject(sku);
                if (product != null) details.add(new SkuDetails(product.put("productId", sku).put("type", params.type).toString()));
            }
        } catch (JSONException | IOException e) {
            // Read or parse failures throw here; the real client reports errors through the
            // listener instead.
            throw new IllegalArgumentException(e);
        }
        main.post(() -> listener.onSkuDetailsResponse(OK, details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> purchasesListener.onPurchasesUpdated(USER_CANCELED, null));
        return OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(OK, Collections.emptyList());
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
