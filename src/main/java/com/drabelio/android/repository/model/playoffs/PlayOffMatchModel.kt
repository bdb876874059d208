/*
 * Describes one playoff pairing: its group number, both teams as a Pair, and two dates that may be
 * null.
 */
package com.drabelio.android.repository.model.playoffs

import java.io.Serializable

data class PlayOffMatchModel(val group : Int,
                             val teamsOnMatch : Pair<PlayOffTeamModel, PlayOffTeamModel>,
                             val firstDate : Long?,
                             val secondDate : Long?) : Serializable
