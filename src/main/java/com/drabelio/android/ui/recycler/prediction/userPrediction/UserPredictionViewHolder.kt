/*
 * Fills one prediction row. It shows the team short names, either the predicted score or a lock
 * icon, a match status line, a background for the prediction state, click forwarding and an
 * optional edit arrow. bindItem casts the item to PredictionModel, so header items must be routed
 * to a different holder. Every visibility change is set in both directions, because a recycled row
 * may still show the previous item's state.
 */
package com.drabelio.android.ui.recycler.prediction.userPrediction

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.drabelio.android.R
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.ui.recycler.ItemClickListener
import com.drabelio.android.utils.Utils
import java.util.Date

class UserPredictionViewHolder(itemView: View, private val withEditMode: Boolean, private val clickListener: ItemClickListener<PredictionModel>?) : BaseViewHolder<UserPredictionsPrintableItem>(itemView) {

    override fun bindItem(item: UserPredictionsPrintableItem) {

        // If the match or team is null, the text becomes null and the TextView shows nothing.
        itemView.findViewById<TextView>(R.id.localTeamName).text = (item as PredictionModel).match?.localTeam?.shortName
        itemView.findViewById<TextView>(R.id.visitorTeamName).text = (item as PredictionModel).match?.visitorTeam?.shortName
        setupPredictionScore(item)
        setupMetadata(item)

        setupPredictionState(item)
        setupClickListener(item)

        setupEditArrow(item)
    }

    private fun setupPredictionScore(prediction: PredictionModel) {
        // When visible is false the score is replaced by the lock icon.
        if (prediction.visible) showScore(prediction) else showPredictionLock()
    }

    private fun showScore(prediction: PredictionModel) {
        itemView.findViewById<TextView>(R.id.userPrediction).visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.predictionLock).visibility = View.GONE

        // The format receives the local score first and the visitor score second.
        itemView.findViewById<TextView>(R.id.userPrediction).text = itemView.context.getString(R.string.prediction_result, prediction.localScore, prediction.visitorScore)
    }

    private fun showPredictionLock() {
        itemView.findViewById<TextView>(R.id.userPrediction).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.predictionLock).visibility = View.VISIBLE
    }

    private fun setupPredictionState(prediction: PredictionModel) {
        // 1: right result, 2: right sign, 3: wrong, anything else: neutral
        val backgroundId = when (prediction.state) {
            1 -> R.drawable.right_prediction_state
            2 -> R.drawable.right_sign_prediction_state
            3 -> R.drawable.wrong_prediction_state
            else -> R.drawable.neutral_prediction_state
        }
        // For example, state 2 selects the right-sign background, and 0 or any unknown value
        // selects the neutral one.
        itemView.findViewById<FrameLayout>(R.id.userPredictionContainer).setBackgroundResource(backgroundId)
    }

    /**
     * The state checks run in order, and each one confirms the match is non-null before its scores
     * are read. Otherwise the date branch builds a Date from the match date as epoch milliseconds,
     * lowercases the formatted string and capitalizes only its first character.
     */
    private fun setupMetadata(prediction: PredictionModel) {
        // Match state 3: finished, 1: playing, 2: suspended; otherwise show the match date
        val metadataText = when {
            prediction.match?.state == 3 ->
                itemView.context.getString(R.string.final_result, prediction.match.localScore, prediction.match.visitorScore)
            prediction.match?.state == 1 ->
                itemView.context.getString(R.string.prediction_playing_info, prediction.match.localScore, prediction.match.visitorScore)
            prediction.match?.state == 2 -> itemView.context.getString(R.string.suspended)
            else -> Utils.formatMatchDate2(itemView.context, Date(prediction.match?.date!!), 0).toLowerCase().capitalize()
        }
        itemView.findViewById<TextView>(R.id.metadata).text = metadataText
    }

    private fun setupClickListener(item: PredictionModel) {
        // With a null listener, clicks do nothing.
        itemView.setOnClickListener {
            clickListener?.onItemClick(item)
        }
        itemView.setOnLongClickListener {
            clickListener?.onItemLongClick(item)
            // Returning false leaves the long press unconsumed, so the plain click can still fire
            // on release.
            false
        }
    }

    private fun setupEditArrow(item: PredictionModel) {
        // Outside edit mode the arrow is GONE and gives up its space.
        if (!withEditMode) {
            itemView.findViewById<ImageView>(R.id.nextArrow).visibility = View.GONE
        } else {
            setupArrowState(item)
        }
    }

    private fun setupArrowState(item: PredictionModel) {
        // Only state 0 shows the arrow. Any other state, such as 3, makes it INVISIBLE, which
        // keeps its space.
        if (item.state == 0) {
            itemView.findViewById<ImageView>(R.id.nextArrow).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.nextArrow).visibility = View.INVISIBLE
        }
    }
}
