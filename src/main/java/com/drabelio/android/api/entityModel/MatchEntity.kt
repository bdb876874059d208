/*
 * Describes one match with both teams, scores, numeric state, an optional date and optional TV
 * details.
 */
package com.drabelio.android.api.entityModel

data class MatchEntity(
    val idTournament: Long? = 0,
    val idFixture: Long? = 0,
    val idMatch: Long,
    val localTeam: TeamEntity,
    val visitorTeam: TeamEntity,
    val date: Long?,
    val state: Long,
    val localScore: Int,
    val visitorScore: Int,
    val tv: TvEntity?
)
