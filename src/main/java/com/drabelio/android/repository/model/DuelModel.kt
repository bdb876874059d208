/*
 * Holds one duel between a challenger and a challenged user, each with a ranking model and a
 * prediction. The challenged user's prediction and the winner id may be null, and accepted starts
 * as null and is the only var. Implementing PrintableItem lets a duel be shown as a list item.
 */
package com.drabelio.android.repository.model

import com.drabelio.android.ui.recycler.PrintableItem

data class DuelModel(val idDuel: Int,
                     val challengerUserPrediction: PredictionModel,
                     val challengedUserPrediction: PredictionModel?,
                     val challengerUser: UserRankingModel,
                     val challengedUser: UserRankingModel,
                     val result: Int,
                     val bet: String,
                     val state: Int,
                     val winnerId: String?,
                     val idMatch: Int,
                     var accepted: Boolean? = null) : PrintableItem{

    /**
     * Returns 1 for every duel, so all duels report one view type.
     */
    override fun getViewType(): Int
        = 1

    /**
     * PENDING and LOST are both 0, and WON and ACCEPTED are both 1, so a raw number alone does not
     * tell which constant was meant.
     */
    companion object{
        const val PENDING = 0
        const val WON = 1
        const val LOST = 0
        const val NULL = 3
        const val DRAW = 2
        const val EXPIRED = 4
        const val ACCEPTED = 1
        const val SUSPENDED = 5
        const val DRAW_TAG = ""

    }


}
