/*
 * Feeds benefit slides to a pager. Each position becomes a new SlideBenefitFragment built from the
 * matching BenefitItem, and the page count follows the list size.
 */
package com.drabelio.android.ui.recycler.subscription

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.drabelio.android.ui.fragment.SlideBenefitFragment
import com.drabelio.android.ui.recycler.model.BenefitItem

class AutoScrollPagerAdapter (fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    var items: MutableList<BenefitItem> = mutableListOf()

    override fun getItem(position: Int): Fragment {
        return SlideBenefitFragment.newInstance(items[position])
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Appends rather than replaces, so calling this twice with the same list shows each benefit
     * twice.
     */
    fun setItemsAndNotifyChanges(items: List<BenefitItem>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

}
