/*
 * Holds image links mapped by Gson, reading JSON keys thumbnailUrl and url.
 */
package com.drabelio.android.api.entityModel

import com.google.gson.annotations.SerializedName

data class ImageEntity(
    @SerializedName("thumbnailUrl") val thumbnail: String? = "",
    @SerializedName("url") val standard: String? = ""
)
