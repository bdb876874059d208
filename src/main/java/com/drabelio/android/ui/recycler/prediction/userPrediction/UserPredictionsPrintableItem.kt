/*
 * Marks items of the user predictions list, each reporting one of the integer row types declared
 * here.
 */
package com.drabelio.android.ui.recycler.prediction.userPrediction

interface UserPredictionsPrintableItem {

    companion object {
        const val PREDICTION = 1
        const val HEADER = 2
    }

    fun getPrintableType(): Int

}
