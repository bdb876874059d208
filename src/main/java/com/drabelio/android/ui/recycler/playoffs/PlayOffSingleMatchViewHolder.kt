/*
 * Binds a one-match row: its PlayOffMatchView draws the match, then either the date label or the
 * video label is shown. The date appears while the first team has no first-match score. Otherwise,
 * tapping the video label reports an event and opens VideoGoalActivity for the two teams, the
 * tournament and the year of the play-off date given at construction.
 */
package com.drabelio.android.ui.recycler.playoffs

import android.view.View
import android.widget.TextView

import com.drabelio.android.R
import com.drabelio.android.ui.activity.VideoGoalActivity
import com.drabelio.android.ui.recycler.prediction.userPrediction.BaseViewHolder
import com.drabelio.android.ui.view.PlayOffMatchView
import com.drabelio.android.utils.DateUtils
import com.drabelio.android.utils.FirebaseUtils

class PlayOffSingleMatchViewHolder(
        itemView: View,
        private val firebaseUtils: FirebaseUtils,
        private val tournament: String,
        private val playOffDate: Long) : BaseViewHolder<PlayOffPrintableItem>(itemView) {

    /**
     * Throws ClassCastException for any item other than PlayOffSingleMatch.
     */
    override fun bindItem(item: PlayOffPrintableItem) {
        itemView.findViewById<PlayOffMatchView>(R.id.firstMatch).renderMatch((item as PlayOffSingleMatch).playOffMatch)

        setupVideoOrDate(item as PlayOffSingleMatch)
    }

    private fun setupVideoOrDate(match: PlayOffSingleMatch) {
        if (shouldShowDate(match))
            showDate(match)
        else
            showVideo(match)
    }

    /**
     * Only null counts as missing, so a score of 0 still selects the video.
     */
    private fun shouldShowDate(match: PlayOffSingleMatch) =
            match.playOffMatch.teamsOnMatch.first.scoreFirstMatch == null

    private fun showDate(match: PlayOffSingleMatch) {
        // Each bind sets both visibilities, so a recycled row drops the previous match's state.
        itemView.findViewById<TextView>(R.id.firstMatchVideo).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.firstMatchDate).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.firstMatchDate).text = DateUtils.getFormattedDate(itemView.context, match.playOffMatch.firstDate)
    }

    private fun showVideo(match: PlayOffSingleMatch) {
        itemView.findViewById<TextView>(R.id.firstMatchVideo).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.firstMatchDate).visibility = View.GONE
        // The listener captures this bind's match and replaces any earlier one on the recycled
        // view.
        itemView.findViewById<TextView>(R.id.firstMatchVideo).setOnClickListener {
            startVideoActivity(match)
        }
    }

    private fun startVideoActivity(match: PlayOffSingleMatch) {
        firebaseUtils.reportStartVideoGoalEvent("PLAYOFF")
        // Null team names are passed as empty strings, and the year comes from playOffDate rather
        // than the match.
        val videoActivityIntent = VideoGoalActivity.playOffsInstance(
                itemView.context,
                match.playOffMatch.teamsOnMatch.first.name ?: "",
                match.playOffMatch.teamsOnMatch.second.name ?: "",
                tournament, DateUtils.getYearFromDate(playOffDate))
        itemView.context.startActivity(videoActivityIntent)
    }

}
