/*
 * Pairs a purchase token with the product identifier it was issued for.
 */
package com.drabelio.android.api.entityModel

data class UserSubscriptionEntity(
    val purchaseToken: String,
    val productId: String
)
