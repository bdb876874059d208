/*
 * Declares two callbacks: accepting a given duel and pressing last week.
 */
package com.drabelio.android.ui.recycler.duel

import com.drabelio.android.repository.model.DuelModel

interface DuelItemCallback {
    fun onAcceptDuel(duel: DuelModel)
    fun onLastWeekPressed()
}
