/*
 * Turns play-off API entities into repository models. Each play-off keeps its title and end date.
 * Its matches become match models grouped by their group number, and each match becomes a pair of
 * team models. A team's winner flag comes from comparing the match's winner id with that team's
 * id.
 */
package com.drabelio.android.repository.model.playoffs

import com.drabelio.android.api.entityModel.PlayOffEntity
import com.drabelio.android.api.entityModel.PlayOffMatchEntity
import com.drabelio.android.api.entityModel.PlayOffTeamEntity

class PlayOffsModelMapper {
    /**
     * Maps entities one to one in input order; an empty list gives an empty list.
     */
    fun mapPlayOffEntities(playOffsEntities: List<PlayOffEntity>): List<PlayOffModel> {
        val playOffs = ArrayList<PlayOffModel>()
        playOffsEntities.forEach {
            playOffs.add(mapPlayOffEntity(it))
        }
        return playOffs
    }

    private fun mapPlayOffEntity(playOffEntity: PlayOffEntity): PlayOffModel {
        return PlayOffModel(
            playOffEntity.title,
            playOffEntity.endDate,
            getGroupedPlayOffMatches(playOffEntity.playOffs)
        )
    }

    private fun getGroupedPlayOffMatches(matches: List<PlayOffMatchEntity>): Map<Int, List<PlayOffMatchModel>> {
        val matchModels = ArrayList<PlayOffMatchModel>()
        matches.forEach {
            matchModels.add(getPlayOffMatchModel(it))
        }
        // groupBy keeps the order in which keys are first seen and the order of matches, so groups
        // 1, 2, 1 give {1: [first, third], 2: [second]}.
        return matchModels.groupBy({ it.group }, { it })
    }

    private fun getPlayOffMatchModel(match: PlayOffMatchEntity): PlayOffMatchModel {
        return PlayOffMatchModel(
            match.group!!,
            mapPlayOffMatch(match),
            match.firstDate,
            match.secondDate
        )
    }

    private fun mapPlayOffMatch(match: PlayOffMatchEntity): Pair<PlayOffTeamModel, PlayOffTeamModel> {
        // Both teams receive the same winner id, and each one decides separately whether it won.
        val firstTeam = mapPlayOffTeam(
            match.team1,
            match.scoreTeam1First,
            match.scoreTeam1Second,
            match.winner?.toInt()
        )
        val secondTeam = mapPlayOffTeam(
            match.team2,
            match.scoreTeam2First,
            match.scoreTeam2Second,
            match.winner?.toInt()
        )

        return Pair(firstTeam, secondTeam)
    }

    private fun mapPlayOffTeam(
        team: PlayOffTeamEntity?,
        scoreFirstMatch: Int?,
        scoreSecondMatch: Int?,
        winnerId: Int?
    ): PlayOffTeamModel {
        val playOffTeam = PlayOffTeamModel()
        playOffTeam.idTeam = team?.idTeam
        playOffTeam.name = team?.name
        playOffTeam.scoreFirstMatch = scoreFirstMatch
        playOffTeam.scoreSecondMatch = scoreSecondMatch
        // With no winner id the flag is left untouched. With winner 5, a team with id 5 gets true
        // and a team with id 7 gets false; a missing team or id is compared as -1.
        if (winnerId != null) {
            playOffTeam.winner = winnerId == (if (team == null || team.idTeam == null) -1 else team.idTeam)
        }
        return playOffTeam
    }
}
