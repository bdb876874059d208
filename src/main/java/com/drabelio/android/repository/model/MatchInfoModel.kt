/*
 * Holds one match's id, its date as a Long, both team names, and the fixture and tournament names.
 */
package com.drabelio.android.repository.model

data class MatchInfoModel(
    val idMatch:Long,
    val date: Long,
    val localTeamName:String,
    val visitorTeamName:String,
    val fixtureName: String,
    val tournamentName: String
)
