/*
 * Builds the "new duel" row for a match's configuration list. The row is disabled when the user
 * has no prediction. Otherwise match state and date decide whether it is enabled. Both cases share
 * the same title, subtitle and icon.
 */
package com.drabelio.android.utils

import android.content.Context

import com.drabelio.android.R
import com.drabelio.android.dao.Match
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.ui.adapter.ConfigMatchAdapter2

import java.util.Date

class DuelItemManager(
    private val context: Context,
    private val predictionModel: PredictionModel?,
    private val match: Match
) {

    fun getDuelItem(): ConfigMatchAdapter2.ConfigMatchInfoItem {
        return if (predictionModel == null) {
            getDuelItemWhenPredictionNotDone()
        } else {
            getDuelItemWhenPredictionIsDone()
        }
    }

    private fun getDuelItemWhenPredictionNotDone(): ConfigMatchAdapter2.ConfigMatchInfoItem {
        return setupConfigMatchInfoItem(title = NEW_DUEL, subtitle = NEW_DUEL_DESC, isEnabled = false)
    }

    private fun getDuelItemWhenPredictionIsDone(): ConfigMatchAdapter2.ConfigMatchInfoItem {
        // The duel is enabled only when matchState is not 1, 2 or 3, isDateMatchNotConfirmed is
        // not 1, and dateMatch falls in the same week as now. For example, a state 0 match dated
        // next week is disabled.
        val duelIsAvailable = match.matchState != 2
                && !(match.isDateMatchNotConfirmed != null && match.isDateMatchNotConfirmed == 1L)
                && match.matchState != 3
                && !(match.matchState != null && match.matchState == 1
                || !Utils.datesAreInTheSameWeek(Date(), match.dateMatch))

        return setupConfigMatchInfoItem(title = NEW_DUEL, subtitle = NEW_DUEL_DESC, isEnabled = duelIsAvailable)
    }

    private fun setupConfigMatchInfoItem(
        type: Int = 0,
        title: Int,
        subtitle: Int = 0,
        isEnabled: Boolean = true
    ): ConfigMatchAdapter2.ConfigMatchInfoItem {
        // Both strings are resolved from resource ids through the context. The two false flags and
        // the duel icon are the same for every row built here.
        return ConfigMatchAdapter2.ConfigMatchInfoItem(
            type,
            context.getString(title),
            context.getString(subtitle),
            false,
            R.drawable.ic_duel_drawable,
            false,
            isEnabled
        )
    }

    companion object {
        const val NEW_DUEL = R.string.new_duel
        const val NEW_DUEL_DESC = R.string.new_duel_desc
    }
}
