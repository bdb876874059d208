/*
 * Groups playoff matches under a title, with an optional end date.
 */
package com.drabelio.android.api.entityModel

import com.google.gson.annotations.SerializedName

data class PlayOffEntity(
    val title: String,
    @SerializedName("playoff") val playOffs: List<PlayOffMatchEntity>,
    val endDate: Long?
)
