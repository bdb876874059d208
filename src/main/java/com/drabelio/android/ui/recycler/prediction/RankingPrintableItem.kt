/*
 * Marks a ranking row with a type constant; id defaults to NOT_DEFINED unless an item overrides
 * it.
 */
package com.drabelio.android.ui.recycler.prediction

interface RankingPrintableItem {
    companion object {
        private const val NOT_DEFINED = "NOT_DEFINED"

        const val HEADER_TYPE = 1
        const val USER_RANK_TYPE = 2
        const val FOOTER_TYPE = 3
        const val ACTION_TYPE = 4
    }

    val type: Int
    val id: String
        get() = NOT_DEFINED
}
