/*
 * Binds a two-match row. Each match is drawn by its own PlayOffMatchView and then gets either a
 * date label or a clickable video label. The choice for each match depends only on whether its
 * first team has a first-match score. Tapping a video label reports an event and opens
 * VideoGoalActivity with both team names, the tournament and the year of the play-off date passed
 * in at construction.
 */
package com.drabelio.android.ui.recycler.playoffs

import android.view.View
import android.widget.TextView

import com.drabelio.android.R
import com.drabelio.android.repository.model.playoffs.PlayOffMatchModel
import com.drabelio.android.ui.activity.VideoGoalActivity
import com.drabelio.android.ui.recycler.prediction.userPrediction.BaseViewHolder
import com.drabelio.android.ui.view.PlayOffMatchView
import com.drabelio.android.utils.DateUtils
import com.drabelio.android.utils.FirebaseUtils

class PlayOffGroupedMatchViewHolder(
        itemView: View,
        private val firebaseUtils: FirebaseUtils,
        private val tournament: String,
        private val playOffDate: Long
) : BaseViewHolder<PlayOffPrintableItem>(itemView) {


    /**
     * Throws ClassCastException for any item other than PlayOffGroupedMatch, so only GROUPED_MATCH
     * items may be bound here.
     */
    override fun bindItem(item: PlayOffPrintableItem) {
        itemView.findViewById<PlayOffMatchView>(R.id.firstMatch).renderMatch((item as PlayOffGroupedMatch).matchesPair.first)
        itemView.findViewById<PlayOffMatchView>(R.id.secondMatch).renderMatch((item as PlayOffGroupedMatch).matchesPair.second)

        val firstMatch = (item as PlayOffGroupedMatch).matchesPair.first
        setupVideoOrDate(firstMatch, itemView.findViewById<TextView>(R.id.firstMatchVideo), itemView.findViewById<TextView>(R.id.firstMatchDate))

        val secondMatch = (item as PlayOffGroupedMatch).matchesPair.second
        setupVideoOrDate(secondMatch, itemView.findViewById<TextView>(R.id.secondMatchVideo), itemView.findViewById<TextView>(R.id.secondMatchDate))
    }

    private fun setupVideoOrDate(match: PlayOffMatchModel, videoView: View, dateView: TextView) {
        if (shouldShowDate(match))
            showDate(match, videoView, dateView)
        else
            showVideo(match, videoView, dateView)
    }

    /**
     * Only a null first-match score for the first team selects the date; any score, even 0,
     * selects the video.
     */
    private fun shouldShowDate(match: PlayOffMatchModel) =
            match.teamsOnMatch.first.scoreFirstMatch == null

    private fun showDate(match: PlayOffMatchModel, videoView: View, dateView: TextView) {
        // Both visibilities are set on every bind, so a recycled row never keeps the other state's
        // label.
        videoView.visibility = View.GONE
        dateView.visibility = View.VISIBLE
        dateView.text = DateUtils.getFormattedDate(itemView.context, match.firstDate)
    }

    private fun showVideo(match: PlayOffMatchModel, videoView: View, dateView: TextView) {
        videoView.visibility = View.VISIBLE
        dateView.visibility = View.GONE
        // Replaces any listener from an earlier bind, so a recycled row opens the match it now
        // shows.
        videoView.setOnClickListener {
            startVideoActivity(match)
        }
    }

    private fun startVideoActivity(match: PlayOffMatchModel) {
        firebaseUtils.reportStartVideoGoalEvent("PLAYOFF")
        // The year comes from the constructor's playOffDate, not from the match's own dates; null
        // team names are passed as empty strings.
        val videoActivityIntent = VideoGoalActivity.playOffsInstance(
                itemView.context,
                match.teamsOnMatch.first.name ?: "",
                match.teamsOnMatch.second.name ?: "",
                tournament, DateUtils.getYearFromDate(playOffDate))
        itemView.context.startActivity(videoActivityIntent)
    }

}
