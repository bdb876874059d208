/*
 * Declares the duel operations a data source can offer. Every member except getDuels has a default
 * that returns null or does nothing, so an implementation overrides only what it supports.
 */
package com.drabelio.android.dataSource.duel

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.DuelEntity
import com.drabelio.android.api.entityModel.DuelParams
import com.drabelio.android.api.entityModel.SuggestedUsersEntity

interface DuelDataSource {
    suspend fun getSuggestedUsers(idMatch: Long): ApiResult<SuggestedUsersEntity>? {
        return null
    }

    suspend fun getDuels(filter: String): ApiResult<List<DuelEntity>>?

    suspend fun saveDuels(list: List<DuelEntity>, filter: String) = Unit

    suspend fun createDuel(duelParams: DuelParams): ApiResult<Unit>? {
        return null
    }

    suspend fun acceptDuel(duelId: Int): ApiResult<Unit>? {
        return null
    }

}
