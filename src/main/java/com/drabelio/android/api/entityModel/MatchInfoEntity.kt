/*
 * Carries a match's id and date alongside display names for its teams, fixture and tournament.
 */
package com.drabelio.android.api.entityModel

data class MatchInfoEntity(
    val idMatch: Long,
    val date: Long,
    val localTeamName: String,
    val visitorTeamName: String,
    val fixtureName: String,
    val tournamentName: String
)
