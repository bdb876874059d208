/*
 * Describes one in-app product by sku, price as text and in micros, currency code, title,
 * description, raw JSON and a type code.
 */
package com.drabelio.android.repository.model

data class InAppProductModel(
    val sku:String,
    val price:String?,
    val priceInMicros:Long,
    val currencyCode:String,
    val title:String?,
    val description:String?,
    val originalJson:String?,
    val type:Int){

    /**
     * Codes for type, where UNDEFINED is -1, apart from the subscription codes 1 and 2.
     */
    companion object{
        const val UNDEFINED = -1
        const val MONTHLY_SUBSCRIPTION_TYPE = 1
        const val ANNUAL_SUBSCRIPTION_TYPE = 2
    }
}
