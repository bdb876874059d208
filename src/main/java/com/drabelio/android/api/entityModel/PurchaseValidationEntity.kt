/*
 * Wraps a single receipt string, which cannot be null.
 */
package com.drabelio.android.api.entityModel

data class PurchaseValidationEntity(
    val receipt:String
)
