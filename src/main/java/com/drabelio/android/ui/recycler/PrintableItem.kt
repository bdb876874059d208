/*
 * Lets a list item report its view type from the companion's constants.
 */
package com.drabelio.android.ui.recycler

interface PrintableItem {
    fun getViewType(): Int
    companion object {
        const val SEPARATOR = -1
        const val LAST_WEEK = -2
        const val DUEL = 1
        const val MATCH = 2
        const val MATCH_WITH_PREDICTION = 3
    }
}
