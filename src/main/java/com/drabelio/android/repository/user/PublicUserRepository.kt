/*
 * Contract for fetching one user model by id, delivered asynchronously through a callback.
 */
package com.drabelio.android.repository.user

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.UserModel

interface PublicUserRepository {
    fun getUser(id: String, callback: RepositoryCallback<UserModel, Exception>)
}
