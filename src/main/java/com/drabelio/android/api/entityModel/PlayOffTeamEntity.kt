/*
 * Pairs a nullable integer team id with a nullable name.
 */
package com.drabelio.android.api.entityModel

data class PlayOffTeamEntity(
    val idTeam: Int?,
    val name: String?
)
