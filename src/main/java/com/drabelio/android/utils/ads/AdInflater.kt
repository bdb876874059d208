package com.drabelio.android.utils.ads

import android.content.Context
import com.facebook.ads.NativeAdLayout

interface AdInflater {
    fun inflateAd(context: Context, adContainer: NativeAdLayout)
}
