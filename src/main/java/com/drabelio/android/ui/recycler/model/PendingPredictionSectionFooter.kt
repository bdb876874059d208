/*
 * Content-free item reporting SECTION_FOOTER, which the adapter renders with the footer layout and
 * binds nothing into.
 */
package com.drabelio.android.ui.recycler.model

import com.drabelio.android.ui.recycler.pendingMatches.PendingMatchesPrintableItem

class PendingPredictionSectionFooter : PendingMatchesPrintableItem {
    override fun getType() = PendingMatchesPrintableItem.SECTION_FOOTER
}
