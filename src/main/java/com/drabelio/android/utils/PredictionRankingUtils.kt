/*
 * Flattens a prediction ranking model into one list of recycler rows: a friends section, an
 * add-friend action row, the model's all section and, on request, a footer. The private helpers
 * append to one shared result list in call order, so the order of the calls in
 * getCompletedRankedList is the order the rows appear.
 */
package com.drabelio.android.utils

import com.drabelio.android.R
import com.drabelio.android.repository.model.PredictionRankingModel
import com.drabelio.android.ui.recycler.model.PredictionRankAction
import com.drabelio.android.ui.recycler.model.PredictionRankFooter
import com.drabelio.android.ui.recycler.model.PredictionRankHeader
import com.drabelio.android.ui.recycler.prediction.RankingPrintableItem

object PredictionRankingUtils {
    fun getCompletedRankedList(predictionRankingModel: PredictionRankingModel, showFooter: Boolean = false): List<RankingPrintableItem> {
        val resultList: ArrayList<RankingPrintableItem> = ArrayList()

        addListSection(predictionRankingModel.friends, R.string.prediction_ranking_friends, resultList)
        // This runs after the friends section. When there were no friends, the friends header is
        // still written first, so the action row always sits under that header.
        addAction(resultList, R.string.add_friend, R.drawable.ic_person_add_black_24dp, R.string.prediction_ranking_friends)
        addListSection(predictionRankingModel.all, R.string.prediction_ranking_all, resultList)

        if (showFooter && !resultList.isEmpty()) {
            resultList.add(PredictionRankFooter())
        }

        return resultList
    }

    /**
     * An empty list adds nothing, not even its header, so a section never appears without rows.
     */
    private fun addListSection(list: List<RankingPrintableItem>, header: Int, resultList: MutableList<RankingPrintableItem>) {
        if (!list.isEmpty()) {
            resultList.add(PredictionRankHeader(header))
            resultList.addAll(list)
        }
    }

    private fun addAction(resultList: MutableList<RankingPrintableItem>, action: Int, icon: Int?, header: Int) {
        if(resultList.isEmpty()) {
            resultList.add(PredictionRankHeader(header))
        }
        resultList.add(PredictionRankAction(action, icon))
    }
}
