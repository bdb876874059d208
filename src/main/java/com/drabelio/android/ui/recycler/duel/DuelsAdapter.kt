/*
 * Shows a list of mixed duel rows in a RecyclerView. getItemViewType turns each item's own type
 * code, and for duels also its state and sides, into one of the adapter's view types.
 * onCreateViewHolder then inflates the matching layout and holder. addItems replaces the whole
 * list, and updateAcceptedDuel changes matching duels in place and redraws only their rows.
 */
package com.drabelio.android.ui.recycler.duel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.android.R
import com.drabelio.android.repository.model.DuelModel
import com.drabelio.android.ui.recycler.BaseViewHolder
import com.drabelio.android.ui.recycler.PrintableItem

/**
 * duelItemCallback is handed only to the waiting-acceptance and last-week holders.
 */
class DuelsAdapter(private val duelItemCallback: DuelItemCallback) : RecyclerView.Adapter<BaseViewHolder<PrintableItem>>() {

    companion object {
        /**
         * UNKNOWN and any other unmatched type fall to the separator layout in onCreateViewHolder.
         */
        private const val UNKNOWN = -1
        private const val MATCH_TYPE = 1
        private const val PENDING_DUEL = 2
        private const val WAITING_FOR_ACCEPTANCE = 3
        private const val ACCEPTED_DUEL = 4
        private const val FINISHED_DUEL = 5
        private const val NULL_DUEL = 6
        private const val LAST_WEEK = 7
        private const val EXPIRED_DUEL = 8
        private const val SUSPENDED_DUEL = 9
    }

    private val items = mutableListOf<PrintableItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Maps the item's code: -2 is last week, 1 is a duel resolved further by its state, and 3
        // is a match; every other code becomes UNKNOWN.
        return when (items[position].getViewType()) {
            -2 -> LAST_WEEK
            1 -> getDuelType(items[position] as DuelModel)
            3 -> MATCH_TYPE
            else -> UNKNOWN
        }
    }

    // Maps the duel state reported by the model to the adapter's view type
    private fun getDuelType(duel: DuelModel): Int {
        // Any state other than 0, 1, 3, 4 or 5 becomes UNKNOWN and is drawn with the separator
        // layout.
        return when (duel.state) {
            0 -> getPendingType(duel)
            1 -> getAcceptedType(duel)
            3 -> NULL_DUEL
            4 -> EXPIRED_DUEL
            5 -> SUSPENDED_DUEL
            else -> UNKNOWN
        }
    }

    /**
     * A duel in state 1 that has a winnerId is shown as finished; with a null winnerId it is shown
     * as accepted.
     */
    private fun getAcceptedType(duel: DuelModel) =
        if (duel.winnerId != null) {
            FINISHED_DUEL
        } else {
            ACCEPTED_DUEL
        }

    /**
     * State 0 depends on which side is the current user. The challenged side is checked first and
     * gives WAITING_FOR_ACCEPTANCE, the challenger side gives PENDING_DUEL, and when neither side
     * is the user the result is UNKNOWN.
     */
    private fun getPendingType(duel: DuelModel) =
        if (duel.challengedUser.itsMe) {
            WAITING_FOR_ACCEPTANCE
        } else if (duel.challengerUser.itsMe) {
            PENDING_DUEL
        } else {
            UNKNOWN
        }

    /**
     * Each layout is inflated with attachToRoot false because the RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PrintableItem> = when (viewType) {
        FINISHED_DUEL -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.finished_duel_item, parent, false)
            FinishedDuelViewHolder(view)
        }
        ACCEPTED_DUEL -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.accepted_duel_item, parent, false)
            AcceptedDuelViewHolder(view)
        }
        MATCH_TYPE -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.match_duel_item, parent, false)
            DuelMatchViewHolder(view)
        }
        PENDING_DUEL -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.pending_duel_item, parent, false)
            PendingDuelViewHolder(view)
        }
        WAITING_FOR_ACCEPTANCE -> {
            val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.waiting_acceptance_duel_item, parent, false)
            WaitingAcceptanceViewHolder(view, duelItemCallback)
        }
        LAST_WEEK -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.last_week_item, parent, false)
            LastWeekViewHolder(view, duelItemCallback)
        }
        SUSPENDED_DUEL -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.suspended_duel_item, parent, false)
            SuspendedDuelViewHolder(view)
        }
        EXPIRED_DUEL -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.expired_duel_item, parent, false)
            ExpiredDuelViewHolder(view)
        }
        NULL_DUEL -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.null_duel_item, parent, false)
            NullDuelViewHolder(view)
        }

        else -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.separator_item, parent, false)
            SeparatorViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PrintableItem>, position: Int) {
        holder.bindItem(items[position])
    }

    /**
     * Clears the list before adding, so a call replaces the contents instead of appending;
     * notifyDataSetChanged then rebinds every row.
     */
    fun addItems(list: List<PrintableItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateAcceptedDuel(duel: DuelModel) {
        // The loop visits every item, so each duel with a matching idDuel is marked and redrawn,
        // not just the first one.
        items.forEachIndexed { index, printableItem ->
            if (printableItem.getViewType() == PrintableItem.DUEL) {
                if ((printableItem as DuelModel).idDuel == duel.idDuel) {
                    // Changes the shared model object in place; notifyItemChanged then rebinds
                    // only that position.
                    printableItem.accepted = true
                    notifyItemChanged(index)
                }
            }
        }
    }
}
