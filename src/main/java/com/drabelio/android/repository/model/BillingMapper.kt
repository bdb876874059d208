/*
 * Maps server product entities and store SKU details into in-app product models.
 * getIdListFromProducts gives the ids to query the store with. getInAppProductModels then joins
 * the returned SKU details back to the server products by id, taking price and texts from the
 * store and the subscription type from the server duration.
 */
package com.drabelio.android.repository.model

import com.android.billingclient.api.SkuDetails
import com.drabelio.android.api.entityModel.AppProductEntity

import javax.inject.Inject

class BillingMapper @Inject constructor() {

    /**
     * Keeps the input order, and repeated ids stay repeated.
     */
    fun getIdListFromProducts(products: List<AppProductEntity>): List<String> = products.map { it.id }

    /**
     * Store details without a matching server product are left out; the type follows the
     * product's duration.
     */
    fun getInAppProductModels(products: List<AppProductEntity>, skuDetailsList: List<SkuDetails>): List<InAppProductModel> =
        skuDetailsList.mapNotNull { skuDetails ->
            products.find { it.id == skuDetails.sku }?.let { product ->
                InAppProductModel(
                    sku = skuDetails.sku,
                    price = skuDetails.price,
                    priceInMicros = skuDetails.priceAmountMicros,
                    currencyCode = skuDetails.priceCurrencyCode,
                    title = skuDetails.title,
                    description = skuDetails.description,
                    originalJson = skuDetails.originalJson,
                    type = getProductType(product.duration)
                )
            }
        }

    /**
     * Any duration other than the monthly and annual constants maps to UNDEFINED instead of
     * failing.
     */
    private fun getProductType(duration: String) = when (duration) {
        AppProductEntity.MONTHLY_DURATION -> InAppProductModel.MONTHLY_SUBSCRIPTION_TYPE
        AppProductEntity.ANNUAL_DURATION -> InAppProductModel.ANNUAL_SUBSCRIPTION_TYPE
        else -> InAppProductModel.UNDEFINED
    }
}
