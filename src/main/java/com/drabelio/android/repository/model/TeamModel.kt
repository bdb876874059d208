/*
 * Immutable team record holding an id, full and short names, and a badge string.
 */
package com.drabelio.android.repository.model

data class TeamModel(
        val idTeam: String,
        val name: String,
        val shortName: String,
        val badge: String
)
