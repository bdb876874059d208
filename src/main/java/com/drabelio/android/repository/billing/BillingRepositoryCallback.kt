package com.drabelio.android.repository.billing

import com.drabelio.android.repository.model.InAppProductModel

/**
 * Billing events; the product list and the empty restore have default bodies.
 */
interface BillingRepositoryCallback {
    fun onBillingClientConnected()

    /**
     * The empty default means an implementer that does not override it ignores the product list.
     */
    fun onInAppProductsReady(productList: List<InAppProductModel>) {}

    fun onApiError()

    fun onStoreError()

    fun onPurchaseDone(idProduct: String)

    /**
     * Does nothing unless overridden.
     */
    fun onNoPurchases() {}
}
