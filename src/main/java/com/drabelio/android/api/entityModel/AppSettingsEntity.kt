/*
 * Holds app settings; SerializedName makes Gson read the JSON keys defPrediction and
 * reviewVersionAndroid into differently named properties.
 */
package com.drabelio.android.api.entityModel

import com.google.gson.annotations.SerializedName

data class AppSettingsEntity(

    @SerializedName("defPrediction")
    val defaultPredictions: Int = 0,
    val interstitialFrequency: Int? = 0,
    @SerializedName("reviewVersionAndroid")
    val reviewVersion: String?,
    val interstitialLanding: Int? = 0
)
