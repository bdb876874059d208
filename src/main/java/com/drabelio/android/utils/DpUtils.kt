package com.drabelio.android.utils

import android.content.Context
import android.util.TypedValue

object DpUtils {

    fun dpToPixels(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
