/*
 * Serves team data from local storage only. Each method starts a coroutine on the repository's own
 * IO scope, reads entities from LocalTeamDataSource, converts them with EntityMapper and passes
 * them to onSuccess. Calls return at once, and callbacks run on an IO thread rather than the
 * caller's.
 */
package com.drabelio.android.repository.team

import com.drabelio.android.dataSource.team.LocalTeamDataSource
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.EntityMapper
import com.drabelio.android.repository.model.MatchInfoModel
import com.drabelio.android.repository.model.TeamModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocalTeamRepository @Inject constructor(
    private val localTeamDataSource: LocalTeamDataSource,
    private val mapper: EntityMapper
) : TeamRepository {

    /**
     * Nothing here cancels this scope, so launched reads keep running after the caller has gone,
     * and callers must switch threads themselves before touching the UI.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun getOnBoardingTeams(callback: RepositoryCallback<List<TeamModel>, String>) {
        scope.launch {
            // When the data source returns null, neither onSuccess nor onError is called.
            localTeamDataSource.getOnboardingTeams()?.let {
                callback.onSuccess(mapper.mapTeamEntities(it))
            }
        }
    }

    override fun getNextFavoriteTeamMatch(callback: RepositoryCallback<MatchInfoModel, String>) {
        scope.launch {
            callback.onSuccess(
                mapper.mapMatchInfoEntity(
                    localTeamDataSource.getNextFavoriteTeamMatch()
                )
            )
        }
    }

    override fun getMatchInfo(idMatch: String, callback: RepositoryCallback<MatchInfoModel, String>) {
        scope.launch {
            callback.onSuccess(
                mapper.mapMatchInfoEntity(
                    localTeamDataSource.getMatchInfo(idMatch)
                )
            )
        }
    }

}
