/*
 * Shared endpoint constants: two absolute purchase URLs, and the relative prefix that the service
 * interfaces put in front of their paths.
 */
package com.drabelio.android.api

object ApiUtils {

    const val VALIDATE_PURCHASE_SERVICE_PATH = "https://api.matchday.example/receipt/validate"
    const val GET_PRODUCTS_SERVICE_PATH = "https://api.matchday.example/storeproducts?type=subscription"

    const val RACK_SERVICES_PATH = "rackservices/rest/v4"


}
