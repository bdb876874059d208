/*
 * Wraps one email string; data class equality compares only that value.
 */
package com.drabelio.android.api.entityModel

data class EmailParams(
    val email: String
)
