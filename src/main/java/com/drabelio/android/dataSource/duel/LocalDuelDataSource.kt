/*
 * Keeps duel lists in a disk cache, one entry per filter, and reads them back while they are
 * unexpired. getDuels returns null on a miss, so callers can tell cached data from none. The other
 * operations fall through to the interface defaults, which return null.
 */
package com.drabelio.android.dataSource.duel

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.DuelEntity
import com.drabelio.android.api.entityModel.DuelParams
import com.drabelio.android.api.entityModel.SuggestedUsersEntity
import com.drabelio.android.utils.SimpleDiskCache
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalDuelDataSource @Inject constructor(
    private val cache: SimpleDiskCache
) : DuelDataSource {

    companion object {
        private const val DUELS_KEY = "DUELS"
    }

    override suspend fun getSuggestedUsers(idMatch: Long): ApiResult<SuggestedUsersEntity>? {
        return super.getSuggestedUsers(idMatch)
    }

    override suspend fun saveDuels(list: List<DuelEntity>, filter: String) {
        withContext(Dispatchers.IO) {
            // The key joins DUELS_KEY and the filter with an underscore, so filter "open" gives
            // "DUELS_open". The third argument is the expiry value passed on to SimpleDiskCache.
            cache.putIntoCache(DUELS_KEY + "_" + filter, list, 3)
        }
    }

    override suspend fun getDuels(filter: String): ApiResult<List<DuelEntity>>? {
        return withContext(Dispatchers.IO) {
            val cachedPosts: List<DuelEntity>? =
                cache.getObjectFromCacheWithExpiry(
                    DUELS_KEY + "_" + filter,
                    object : TypeToken<List<DuelEntity>>() {}.type
                )

            if (cachedPosts !== null) {
                return@withContext ApiResult.Success(cachedPosts)
            }
            return@withContext null
        }
    }

    override suspend fun createDuel(duelParams: DuelParams): ApiResult<Unit>? {
        return super.createDuel(duelParams)
    }

    override suspend fun acceptDuel(duelId: Int): ApiResult<Unit>? {
        return super.acceptDuel(duelId)
    }
}
