/*
 * Builds the flat row list for the duel user picker. Friends come first under their header, then
 * an add-friend action, then suggested users who are not already friends under a second header.
 * Each helper appends to the same mutable list, so the calls must stay in this order for headers
 * to sit above their rows.
 */
package com.drabelio.android.ui.recycler.duel

import com.drabelio.android.R
import com.drabelio.android.repository.model.SuggestedUsersModel
import com.drabelio.android.ui.recycler.model.PredictionRankAction
import com.drabelio.android.ui.recycler.model.PredictionRankHeader
import com.drabelio.android.ui.recycler.prediction.RankingPrintableItem

object DuelUsersListManager {

    fun getCompletedUserList(suggestedUsersModel: SuggestedUsersModel): List<RankingPrintableItem> {
        val resultList = mutableListOf<RankingPrintableItem>()

        addListSection(
            suggestedUsersModel.friends,
            R.string.prediction_ranking_friends,
            resultList
        )

        addAction(
            resultList,
            R.string.add_friend,
            R.drawable.ic_person_add_black_24dp,
            R.string.prediction_ranking_friends
        )

        // List subtraction removes every suggested entry that equals a friend; for example,
        // suggested [A, B] minus friends [B] gives [A].
        addListSection(
            suggestedUsersModel.suggested - suggestedUsersModel.friends,
            R.string.suggested,
            resultList
        )

        return resultList
    }

    private fun addAction(
        resultList: MutableList<RankingPrintableItem>,
        action: Int,
        icon: Int?,
        header: Int
    ) {
        // The list is empty here only when there were no friends. Adding the friends header first
        // keeps the action under a friends header; for example, zero friends gives [header,
        // action].
        if (resultList.isEmpty()) {
            resultList.add(PredictionRankHeader(header))
        }

        resultList.add(PredictionRankAction(action, icon))
    }

    private fun addListSection(
        list: List<RankingPrintableItem>,
        header: Int,
        resultList: MutableList<RankingPrintableItem>
    ) {
        // An empty section adds nothing, not even its header, so an empty suggested list ends the
        // result at the action row.
        if (list.isNotEmpty()) {
            resultList.add(PredictionRankHeader(header))
            resultList.addAll(list)
        }
    }
}
