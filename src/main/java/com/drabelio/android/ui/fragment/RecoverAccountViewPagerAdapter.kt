/*
 * Feeds a two-page ViewPager2 for account recovery: the mail page at position 0 and the code page
 * at position 1.
 */
package com.drabelio.android.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RecoverAccountViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    companion object {
        private const val FRAGMENT_COUNT = 2
        const val ADD_EMAIL_POSITION = 0
        const val ADD_CODE_POSITION = 1
    }

    override fun getItemCount(): Int {
        return FRAGMENT_COUNT
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            ADD_EMAIL_POSITION -> RecoverAccountMailFragment()
            else -> RecoverAccountCodeFragment()
        }
    }
}
