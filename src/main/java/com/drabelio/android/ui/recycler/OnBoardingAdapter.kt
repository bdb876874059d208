/*
 * Shows a mixed onboarding list of TeamModel and Int entries. getItemViewType picks a type from
 * each entry's runtime class, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * casts the entry back. Both holders report taps through the one shared listener as a String.
 */
package com.drabelio.android.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.android.R
import com.drabelio.android.repository.model.TeamModel

class OnBoardingAdapter(val clickListener: OnBoardingItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds TeamModel and Int entries, and setChoices replaces it as a whole.
     */
    var items: MutableList<Any> = mutableListOf()

    /**
     * For example, a TeamModel entry gives 2 and the Int 2015 gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TeamModel -> TEAM_VIEW_TYPE
            is Int -> DATE_VIEW_TYPE
            else -> UNDEFINED_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TEAM_VIEW_TYPE, including -1, gets a date holder.
        return when (viewType) {
            TEAM_VIEW_TYPE -> {
                OnBoardingTeamViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.onboarding_team_item,
                        parent,
                        false
                    ),
                    clickListener
                )
            }
            else -> {
                OnBoardingDateViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.onboarding_date_item,
                        parent,
                        false
                    ),
                    clickListener
                )
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches its holder because the view type was chosen from the class of the
        // entry at the same position.
        when (holder) {
            is OnBoardingDateViewHolder -> holder.bindItem(items[position] as Int)
            is OnBoardingTeamViewHolder -> holder.bindItem(items[position] as TeamModel)
        }
    }

    /**
     * Copies the new entries into this adapter's own list, then refreshes every row, since there
     * is no per-item change notice.
     */
    fun setChoices(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    companion object {
        private const val TEAM_VIEW_TYPE = 2
        private const val DATE_VIEW_TYPE = 1
        private const val UNDEFINED_VIEW_TYPE = -1
    }
}
