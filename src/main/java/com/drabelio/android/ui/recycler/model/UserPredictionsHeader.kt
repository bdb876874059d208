/*
 * Header entry for the user predictions list holding one Int title and reporting printable type 2.
 */
package com.drabelio.android.ui.recycler.model

import com.drabelio.android.ui.recycler.prediction.userPrediction.UserPredictionsPrintableItem

data class UserPredictionsHeader(val title: Int) : UserPredictionsPrintableItem {
    override fun getPrintableType() = 2
}
