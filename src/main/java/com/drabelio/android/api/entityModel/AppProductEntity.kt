/*
 * Holds a product id and its duration string; the companion constants name two duration values.
 */
package com.drabelio.android.api.entityModel

data class AppProductEntity(
    val id: String,
    val duration: String
) {

    companion object {

        const val MONTHLY_DURATION = "month"
        const val ANNUAL_DURATION = "year"
    }
}
