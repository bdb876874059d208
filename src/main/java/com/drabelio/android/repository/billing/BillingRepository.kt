/*
 * Billing operations with no return values; the only result channel in these signatures is the
 * listener passed to addBillingRepositoryCallback.
 */
package com.drabelio.android.repository.billing

import android.app.Activity
import com.drabelio.android.repository.model.InAppProductModel

interface BillingRepository {
    fun connectBillingClient()

    fun checkSubscriptionProducts()

    fun launchBillingFlow(activity: Activity, inAppProductModel: InAppProductModel)

    fun addBillingRepositoryCallback(callback: BillingRepositoryCallback)

    fun restorePurchases()
}
