/*
 * Holds a ranking list that defaults to empty, plus a nullable me entry.
 */
package com.drabelio.android.api.entityModel

data class PredictionRankingEntity(
    val ranking:List<UserRankingEntity> = emptyList(),
    val me:MeuUserRankingEntity?
)
{
    /**
     * Two integer type tags, 1 and 2, for ranking requests.
     */
    companion object{
        const val FRIENDS_TYPE=1
        const val ALL_TYPE = 2
    }

}
