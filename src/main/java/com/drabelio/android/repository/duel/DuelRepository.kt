/*
 * Declares duel operations, each reporting through a RepositoryCallback with Exception as the
 * error type. getDuels delivers duel lists grouped in a map keyed by Int, while createDuel and
 * acceptDuel report only completion through Unit.
 */
package com.drabelio.android.repository.duel

import com.drabelio.android.api.entityModel.DuelParams
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.DuelModel
import com.drabelio.android.repository.model.SuggestedUsersModel

interface DuelRepository {
    fun getSuggestedUsers(idMatch: Long, callback: RepositoryCallback<SuggestedUsersModel, Exception>)

    /**
     * By default the cached duels are delivered first, then the remote ones.
     */
    fun getDuels(
        filter: String,
        fromRemote: Boolean? = true,
        fromLocal: Boolean? = true,
        callback: RepositoryCallback<Map<Int, List<DuelModel>>, Exception>
    )

    fun createDuel(duelParams: DuelParams, callback: RepositoryCallback<Unit, Exception>)

    fun acceptDuel(duelId: Int, callback: RepositoryCallback<Unit, Exception>)
}
