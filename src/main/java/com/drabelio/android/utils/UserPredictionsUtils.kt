/*
 * Flattens a UserPredictionsModel into one list for display. The current-week section comes first,
 * then the next-week section. Each section is a header followed by its predictions, and it is
 * written only when that week has predictions.
 */
package com.drabelio.android.utils

import com.drabelio.android.R
import com.drabelio.android.repository.model.UserPredictionsModel
import com.drabelio.android.ui.recycler.model.UserPredictionsHeader
import com.drabelio.android.ui.recycler.prediction.userPrediction.UserPredictionsPrintableItem

object UserPredictionsUtils {
    private val CURRENT_WEEK_HEADER = R.string.current_week_header
    private val NEXT_WEEK_HEADER = R.string.next_week_header

    /**
     * If both weeks are empty, the result is an empty list with no headers.
     */
    fun formatPredictionList(userPredictionsModel: UserPredictionsModel): List<UserPredictionsPrintableItem> =
        mutableListOf<UserPredictionsPrintableItem>().apply {
            addCurrentWeekPredictions(userPredictionsModel)
            addNextWeekPredictions(userPredictionsModel)
        }

    /**
     * The header is skipped for an empty week, so no section appears without items. Because these
     * are extensions on the list being built, the call order fixes the section order.
     */
    private fun MutableList<UserPredictionsPrintableItem>.addCurrentWeekPredictions(userPredictionsModel: UserPredictionsModel) =
        userPredictionsModel.currentWeekPredictions.let { weekPredictions ->
            if (weekPredictions.isNotEmpty()) {
                add(UserPredictionsHeader(CURRENT_WEEK_HEADER))
                addAll(weekPredictions)
            }
        }

    private fun MutableList<UserPredictionsPrintableItem>.addNextWeekPredictions(userPredictionsModel: UserPredictionsModel) =
        userPredictionsModel.nextWeekPredictions.let { weekPredictions ->
            if (weekPredictions.isNotEmpty()) {
                add(UserPredictionsHeader(NEXT_WEEK_HEADER))
                addAll(weekPredictions)
            }
        }
}
