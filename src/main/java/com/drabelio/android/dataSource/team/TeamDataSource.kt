package com.drabelio.android.dataSource.team

import com.drabelio.android.api.entityModel.MatchInfoEntity
import com.drabelio.android.api.entityModel.TeamEntity

/**
 * Interface for datasources that handles team fetching.
 */
interface TeamDataSource {
    /**
     * Gets onboarding teams
     *
     * @return list of [TeamEntity] for onboarding. It could be empty.
     */
    suspend fun getOnboardingTeams(): List<TeamEntity>

    /**
     * Get next match of user favorite team
     *
     * @return MatchInfoEntity
     */
    suspend fun getNextFavoriteTeamMatch(): MatchInfoEntity?

    /**
     * Get match info by id
     *
     * @param idMatch id of the match
     * @return MatchInfoEntity
     */
    suspend fun getMatchInfo(idMatch: String): MatchInfoEntity?

 }
