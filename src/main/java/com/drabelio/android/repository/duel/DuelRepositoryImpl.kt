/*
 * Runs duel operations on a background IO scope and reports their outcomes through
 * RepositoryCallback rather than return values. Suggested users, creation and acceptance use only
 * the remote source. Duel lists can come from the local source, the remote one, or both, and
 * remote lists are then saved locally. A null data-source result ends the call without any
 * callback.
 */
package com.drabelio.android.repository.duel

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.DuelEntity
import com.drabelio.android.api.entityModel.DuelParams
import com.drabelio.android.api.entityModel.SuggestedUsersEntity
import com.drabelio.android.api.entityModel.UserEntity
import com.drabelio.android.dataSource.duel.DuelDataSource
import com.drabelio.android.dataSource.user.LocalUserDataSource
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.DuelModel
import com.drabelio.android.repository.model.EntityMapper
import com.drabelio.android.repository.model.SuggestedUsersModel
import com.drabelio.annotations.Local
import com.drabelio.annotations.Remote

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DuelRepositoryImpl @Inject constructor(
	@param:Remote private val remoteDuelDataSource: DuelDataSource,
	@param:Local private val localDuelDataSource: DuelDataSource,
	private val localUserDataSource: LocalUserDataSource,
	private val mapper: EntityMapper
) : DuelRepository {

	/**
	 * Every method launches into this shared scope, so callbacks run on an IO thread rather than
	 * on the caller's thread.
	 */
	private val scope = CoroutineScope(Dispatchers.IO)
	override fun getSuggestedUsers(
		idMatch: Long,
		callback: RepositoryCallback<SuggestedUsersModel, Exception>
	) {
		scope.launch {
			remoteDuelDataSource.getSuggestedUsers(idMatch)?.let { result ->
				when (result) {
					is ApiResult.Success -> {
						// Friends are mapped with the flag true and suggested users with false.
						callback.onSuccess(
							SuggestedUsersModel(
								mapper.mapUserRankingEntities(result.data.friends, true),
								mapper.mapUserRankingEntities(result.data.suggested, false)
							)
						)
					}
					is ApiResult.Error -> callback.onError(result.exception)
				}
			}
		}
	}

	override fun getDuels(
		filter: String,
		fromRemote: Boolean?,
		fromLocal: Boolean?,
		callback: RepositoryCallback<Map<Int, List<DuelModel>>, Exception>
	) {
		// Local runs before remote in the same coroutine, so with both flags true onSuccess can
		// fire twice: first with local duels, then with remote ones. Both flags must be non-null.
		scope.launch {
			// If there is no local user, the uuid passed to the mapper is null.
			val user = localUserDataSource.getLocalUser() as UserEntity?
			if (fromLocal!!) getDuelsAndMap(localDuelDataSource,
				 filter,
				 user,
				 { callback.onSuccess(it) },
				onError = { callback.onError(it) })
			// Remote duels are also written to the local source once fetched
			if (fromRemote!!) getDuelsAndMap(remoteDuelDataSource,
				 filter,
				 user,
				 { callback.onSuccess(it) },
				 { localDuelDataSource.saveDuels(it, filter) },
				 { callback.onError(it) })
		}
	}

	private suspend fun getDuelsAndMap(
		dataSource: DuelDataSource,
		filter: String,
		user: UserEntity?,
		onSuccess: ((Map<Int, List<DuelModel>>) -> Unit)? = null,
		onResult: (suspend (List<DuelEntity>) -> Unit)? = null,
		onError: (Exception) -> Unit
	) {
		dataSource.getDuels(filter)?.let { result ->
			when (result) {
				is ApiResult.Success -> {
					// Mapped models reach onSuccess before onResult runs, so a save that throws
					// cannot hold back a result that was already delivered.
					onSuccess?.invoke(mapper.mapDuelEntities(result.data, user?.uuid))
					onResult?.invoke(result.data)
				}
				is ApiResult.Error -> onError(result.exception)
			}
		}
	}

	/**
	 * Creation and acceptance call only the remote source and report Unit on success.
	 */
	override fun createDuel(duelParams: DuelParams, callback: RepositoryCallback<Unit, Exception>) {
		scope.launch {
			remoteDuelDataSource.createDuel(duelParams)?.let { result ->
				when (result) {
					is ApiResult.Success -> callback.onSuccess(Unit)
					is ApiResult.Error -> callback.onError(result.exception)
				}
			}
		}
	}

	override fun acceptDuel(duelId: Int, callback: RepositoryCallback<Unit, Exception>) {
		scope.launch {
			remoteDuelDataSource.acceptDuel(duelId)?.let { result ->
				when (result) {
					is ApiResult.Success -> callback.onSuccess(Unit)
					is ApiResult.Error -> callback.onError(result.exception)
				}
			}
		}
	}
}
