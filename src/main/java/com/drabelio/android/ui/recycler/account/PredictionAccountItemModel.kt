/*
 * Points snapshot row. Every field has a default, so PredictionAccountItemModel() gives type 5
 * with all values zero, and itemType echoes type.
 */
package com.drabelio.android.ui.recycler.account

data class PredictionAccountItemModel constructor(
    val type: Int = AccountItem.PREDICTION_SCORE_TYPE,
    val currentPoints: Long = 0,
    val lastWeekPoints: Long = 0,
    val weeklyRecord: Long = 0,
    val lastUpdate: Long = 0,
    val totalPoints: Long = 0
) : AccountItem {
    override val itemType: Int
        get() = type
}
