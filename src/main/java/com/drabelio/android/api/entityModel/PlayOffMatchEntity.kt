/*
 * Holds a play-off pairing: two nullable teams, two score pairs, a nullable Long winner id and two
 * Long dates; group defaults to -1 when omitted.
 */
package com.drabelio.android.api.entityModel

data class PlayOffMatchEntity(
    val group: Int? =-1,
    val team1: PlayOffTeamEntity?,
    val team2: PlayOffTeamEntity?,
    val scoreTeam1First: Int?,
    val scoreTeam2First: Int?,
    val scoreTeam1Second: Int?,
    val scoreTeam2Second: Int?,
    val winner: Long?,
    val firstDate: Long?,
    val secondDate: Long?
)
