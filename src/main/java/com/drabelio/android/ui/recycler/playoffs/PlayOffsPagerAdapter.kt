/*
 * Feeds one PlayOffFragment page per PlayOffModel to a ViewPager2, and gives the pages new ids
 * whenever the list content is replaced.
 */
package com.drabelio.android.ui.recycler.playoffs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.drabelio.android.repository.model.playoffs.PlayOffModel
import com.drabelio.android.ui.fragment.PlayOffFragment

class PlayOffsPagerAdapter(
    fragmentActivity: FragmentActivity,
    val tournamentName: String
) : FragmentStateAdapter(fragmentActivity) {

    val items: MutableList<PlayOffModel> = mutableListOf()

    private var generation = 0L

    override fun getItemCount(): Int = items.size

    /**
     * The high 32 bits hold the generation and the low bits hold the position, so generation 1 and
     * position 2 give 4294967298.
     */
    override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

    /**
     * Ids from an earlier generation, or past the end of the list, report false, so the pager
     * drops those fragments and builds new ones.
     */
    override fun containsItem(itemId: Long): Boolean =
        (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < items.size

    override fun createFragment(position: Int): Fragment {
        return PlayOffFragment.newInstance(tournamentName, items[position])
    }

    fun setItemsAndNotifyChanges(items: List<PlayOffModel>) {
        // The first load keeps ids equal to positions; only new content replaces the pages.
        if (this.items.isNotEmpty() && this.items != items) generation++
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
