/*
 * Common contract for pending-list items, where getType selects the adapter view type from the
 * four constants and getKey returns a placeholder unless overridden.
 */
package com.drabelio.android.ui.recycler.pendingMatches

interface PendingMatchesPrintableItem {
    fun getType(): Int
    fun getKey(): String {
        return NOT_DEFINED
    }

    companion object {
        private const val NOT_DEFINED = "NOT_DEFINED"
        const val MATCH = 1
        const val TOURNAMENT_INFO = 2
        const val SECTION_FOOTER = 3
        const val INFO = 4
    }
}
