/*
 * Serves the two prediction ranking pages to a ViewPager2: page 0 is last week and any other
 * position, in practice 1, is the current week.
 */
package com.drabelio.android.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PredictionViewPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return FRAGMENT_COUNT
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Only position 0 matches; every other position falls to the current week page.
            LAST_WEEK_POSITION -> {
                PredictionLastWeekFragment()
            }
            else -> {
                PredictionCurrentWeekFragment()
            }
        }
    }

    companion object {
        private const val FRAGMENT_COUNT = 2

        private const val LAST_WEEK_POSITION = 0
        const val CURRENT_WEEK_POSITION = 1
    }
}
