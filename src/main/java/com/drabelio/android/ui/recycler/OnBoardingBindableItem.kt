/*
 * Base ViewHolder for onboarding rows, which fill themselves from one T item.
 */
package com.drabelio.android.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class OnBoardingBindableItem<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindItem(item: T)
}
