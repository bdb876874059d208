/*
 * Supplies the three pages of the duel-creation pager, building a new fragment for each position
 * requested.
 */
package com.drabelio.android.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CreateDuelViewPagerAdapter(activity: FragmentActivity)
    : FragmentStateAdapter(activity) {

    companion object{
        private const val FRAGMENT_COUNT = 3
        private const val SELECT_USER_POSITION = 0
        /**
         * Visible outside the adapter, unlike the user-selection index.
         */
        const val CURRENT_BET_POSITION = 1
        const val DUEL_SENT_POSITION = 2
    }

    override fun getItemCount(): Int {
        return FRAGMENT_COUNT
    }

    override fun createFragment(position: Int): Fragment {
        return when(position){
            SELECT_USER_POSITION -> DuelUserSelectionFragment()
            CURRENT_BET_POSITION -> DuelBetSelectionFragment()
            else -> DuelCreatedFragment()
        }
    }
}
