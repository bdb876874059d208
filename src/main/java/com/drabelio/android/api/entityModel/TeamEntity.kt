/*
 * Immutable data class for a team, where only shortName may be null.
 */
package com.drabelio.android.api.entityModel

data class TeamEntity(
    val idTeam: String,
    val name: String,
    val shortName: String?,
    val urlBadge: String,
)
