/*
 * Defaults apply only when an argument is omitted, so an explicit null still stays null.
 */
package com.drabelio.android.api.entityModel

data class TournamentEntity(
    val idTournament: Long? = 0L,
    val name: String? = "",
    val orderBy: Int? = 0,
)
