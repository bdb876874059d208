/*
 * Reads teams and match info from the local database through DataBaseManager and returns them as
 * API entity models. The favourite-team lookup first gets the stored user from LocalUserDataSource
 * to learn which team to query.
 */
package com.drabelio.android.dataSource.team

import com.crashlytics.android.Crashlytics
import com.drabelio.android.api.entityModel.MatchInfoEntity
import com.drabelio.android.api.entityModel.TeamEntity
import com.drabelio.android.dataSource.user.LocalUserDataSource
import com.drabelio.android.dbGreenDao.DataBaseManager
import javax.inject.Inject

/**
 * Datasource for teams obtained from local database.
 */
class LocalTeamDataSource @Inject constructor(private val localUserDataSource: LocalUserDataSource): TeamDataSource {



    override suspend fun getOnboardingTeams(): List<TeamEntity> {

        val teams = ArrayList<TeamEntity>()
        DataBaseManager.getOnboardingTeams().forEach {
            // Each database row's numeric id becomes a String in TeamEntity, and an empty table
            // yields an empty list.
            teams.add(TeamEntity(it.id.toString(), it.name, it.nameShort,it.urlImage))
        }
        return teams
    }

    override suspend fun  getNextFavoriteTeamMatch(): MatchInfoEntity? {
        val user = localUserDataSource.getLocalUser()
        // Returns null when there is no local user or the user has no team. A failing lookup is
        // logged to Crashlytics and also returns null instead of propagating.
        return try {
            user?.team?.let {
                DataBaseManager.getNextFavoriteTeamMatchWithInfo(user.team.idTeam)
            }
        }catch (exception: Exception){
            Crashlytics.logException(exception)
            null
        }
    }

    /**
     * There is no catch here, so any exception from DataBaseManager reaches the caller.
     */
    override suspend fun  getMatchInfo(idMatch: String): MatchInfoEntity? = DataBaseManager.getMatchInfo(idMatch)




}
