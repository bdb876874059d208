package com.drabelio.android.utils.ads

// Lets an ad provider tell its host that the ads should be removed
interface AdsCallback {
    fun removeAds()
}
