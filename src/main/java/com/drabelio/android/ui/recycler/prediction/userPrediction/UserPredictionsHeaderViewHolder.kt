/*
 * Binds a header row of the user predictions list by resolving the item's string resource id into
 * the header TextView.
 */
package com.drabelio.android.ui.recycler.prediction.userPrediction

import android.view.View
import android.widget.TextView

import com.drabelio.android.R
import com.drabelio.android.ui.recycler.model.UserPredictionsHeader

class UserPredictionsHeaderViewHolder(itemView: View) : BaseViewHolder<UserPredictionsPrintableItem>(itemView) {

    override fun bindItem(item: UserPredictionsPrintableItem) {
        // The cast throws ClassCastException if this holder is given any item other than a
        // UserPredictionsHeader.
        val userPrediction = item as UserPredictionsHeader

        itemView.findViewById<TextView>(R.id.header).text = itemView.context.getText(userPrediction.title)

    }

}
