/*
 * Carries a single product identifier, which has no default, so every instance must supply one.
 */
package com.drabelio.android.repository.model

data class UserSubscriptionModel (
        val productId : String,
)
