/*
 * Shows one play-off tie. The layout is inflated into this view, then renderMatch fills both
 * teams' names and their two leg scores and shows the check mark for each team flagged as winner.
 */
package com.drabelio.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.drabelio.android.R
import com.drabelio.android.repository.model.playoffs.PlayOffMatchModel
import com.drabelio.android.repository.model.playoffs.PlayOffTeamModel

class PlayOffMatchView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        // inflate attaches the layout to this view, so the later findViewById calls search its
        // children.
        inflate(context, R.layout.play_off_match_layout, this)
    }

    fun renderMatch(playOffMatch: PlayOffMatchModel) {
        setupFirstTeam(playOffMatch.teamsOnMatch.first)
        setupSecondTeam(playOffMatch.teamsOnMatch.second)

        setupWinner(playOffMatch)
    }

    private fun setupFirstTeam(team: PlayOffTeamModel) {
        findViewById<TextView>(R.id.firstTeamName).text = team.name
        // A null score yields null text, which leaves the TextView empty.
        findViewById<TextView>(R.id.firstTeamFirstScore).text = team.scoreFirstMatch?.toString()
        findViewById<TextView>(R.id.firstTeamSecondScore).text = team.scoreSecondMatch?.toString()
    }

    private fun setupSecondTeam(team: PlayOffTeamModel) {
        findViewById<TextView>(R.id.secondTeamName).text = team.name
        findViewById<TextView>(R.id.secondTeamFirstScore).text = team.scoreFirstMatch?.toString()
        findViewById<TextView>(R.id.secondTeamSecondScore).text = team.scoreSecondMatch?.toString()
    }

    private fun setupWinner(playOffMatch: PlayOffMatchModel) {
        // winner is nullable; comparing with true hides the mark for both false and null, and both
        // marks show if both flags are true.
        findViewById<ImageView>(R.id.firstTeamCheck).visibility = if (playOffMatch.teamsOnMatch.first.winner == true) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.secondTeamCheck).visibility = if (playOffMatch.teamsOnMatch.second.winner == true) View.VISIBLE else View.GONE
    }

}
