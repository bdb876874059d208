/*
 * Fetches a user from the remote data source in a background coroutine and passes the mapped
 * model, or the error, to the callback. getUser returns at once, and the callback then runs on an
 * IO dispatcher thread.
 */
package com.drabelio.android.repository.user

import com.drabelio.android.api.ApiResult
import com.drabelio.android.dataSource.user.RemoteUserDataSource
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.EntityMapper
import com.drabelio.android.repository.model.UserModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemotePublicUserRepository @Inject constructor(
    private val remoteUserDataSource: RemoteUserDataSource,
    private val mapper: EntityMapper,
): PublicUserRepository {

    /**
     * Each getUser call launches a separate coroutine in this one shared scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun getUser(id: String, callback: RepositoryCallback<UserModel, Exception>) {
        val uuid = id
        scope.launch {
            val userResult = remoteUserDataSource.getUser(uuid)
            when (userResult) {
                is ApiResult.Success -> {
                    // Entity data is mapped to a UserModel before delivery, while an error's
                    // exception passes through unchanged.
                    callback.onSuccess(mapper.mapUserEntity(userResult.data))
                }
                is ApiResult.Error -> {
                    callback.onError(userResult.exception)
                }
            }
        }

    }
}
