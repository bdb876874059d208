/*
 * Callback-based contract for team data: onboarding teams, the favorite team's next match, and one
 * match looked up by id, with String-typed errors.
 */
package com.drabelio.android.repository.team

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.MatchInfoModel
import com.drabelio.android.repository.model.TeamModel

interface TeamRepository {
    fun getOnBoardingTeams(callback: RepositoryCallback<List<TeamModel>, String>)
    fun getNextFavoriteTeamMatch(callback: RepositoryCallback<MatchInfoModel, String>)
    fun getMatchInfo(idMatch: String, callback: RepositoryCallback<MatchInfoModel, String>)
}
