/*
 * Flattens duels grouped in a map into a printable list. It can start with a last-week item, and
 * then each group adds a match header, its duels and a separator. For example, groups of 3 and 1
 * duels with the last-week item give 1 + 5 + 3 = 9 items.
 */
package com.drabelio.android.utils

import com.drabelio.android.repository.model.DuelModel
import com.drabelio.android.repository.model.MatchModelWithPrediction
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.ui.recycler.PrintableItem
import com.drabelio.android.ui.recycler.model.LastWeekItem
import com.drabelio.android.ui.recycler.model.SeparatorItem

object DuelListUtils {
    fun getPrintableList(duelsMap: Map<Int, List<DuelModel>>, withLastWeek: Boolean? = true): List<PrintableItem> {
        val result = mutableListOf<PrintableItem>()

        if (withLastWeek!!) {
            result.add(LastWeekItem())
        }

        setupList(duelsMap, result)

        return result
    }

    private fun setupList(duelsMap: Map<Int, List<DuelModel>>, result: MutableList<PrintableItem>) {
        for ((_, duelModelList) in duelsMap) {
            // Each group's list must be non-empty. The header takes its match from the first
            // duel's challenger prediction.
            val match = duelModelList[0].challengerUserPrediction.match!!
            val currentUserPrediction = getCurrentUserPrediction(duelModelList[0])
            result.add(MatchModelWithPrediction(match, currentUserPrediction))
            result.addAll(duelModelList)
            result.add(SeparatorItem())
        }
    }

    /**
     * This picks whichever side of the duel belongs to the current user, going by the challenger's
     * itsMe flag.
     */
    private fun getCurrentUserPrediction(duelModel: DuelModel): PredictionModel? {
        return if (duelModel.challengerUser.itsMe) {
            duelModel.challengerUserPrediction
        } else {
            duelModel.challengedUserPrediction
        }
    }
}
