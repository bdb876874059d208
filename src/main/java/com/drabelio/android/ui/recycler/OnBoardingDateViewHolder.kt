/*
 * Binds a year row and reports the year as text when the row is tapped.
 */
package com.drabelio.android.ui.recycler

import android.view.View
import android.widget.TextView
import com.drabelio.android.R

class OnBoardingDateViewHolder(itemView: View,
                               private val clickListener: OnBoardingItemClickListener
): OnBoardingBindableItem<Int>(itemView) {

    override fun bindItem(item: Int) {
        // A year of 0 stands for "first time"
        itemView.findViewById<TextView>(R.id.year).text =
            if (item == 0) itemView.context.getString(
                R.string.first_time
            ) else item.toString()
        // Sends item.toString(), so the "first time" row sends "0" rather than its label, and 2015
        // sends "2015".
        itemView.setOnClickListener {
            clickListener.onItemClick(item.toString())
        }
    }
}
