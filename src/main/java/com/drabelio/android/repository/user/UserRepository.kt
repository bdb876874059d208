/*
 * Defines user operations, all reporting results through callbacks rather than return values. Most
 * methods have empty default bodies, so an implementation overrides only what it supports, and
 * calling one it skips does nothing and never invokes the callback. getUserImage and
 * deleteUserImageFromLocal have no body and must be implemented.
 */
package com.drabelio.android.repository.user

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.UserCodeModel
import com.drabelio.android.repository.model.UserEditParams
import com.drabelio.android.repository.model.UserModel

interface UserRepository {
    fun createUser(
        uuid: String,
        name: String,
        since: Long,
        idTeam: Int,
        firstTime: Boolean,
        callback: RepositoryCallback<UserModel, String>,
    ) {}
    fun addUserEmail(email: String, callback: RepositoryCallback<UserModel, Exception>) {}
    /**
     * Since callback follows the defaulted flag, positional callers must also pass onlyFromRemote,
     * or else name the callback.
     */
    fun getUser(
        id: String,
        onlyFromRemote: Boolean = false,
        callback: RepositoryCallback<UserModel, Exception>,
    ) {}

    fun getUserFromLocalWithFallback(
        uuid: String,
        callback: RepositoryCallback<UserModel, Exception>
    ) {}

    fun getUserFromLocal(
        callback: RepositoryCallback<UserModel, Exception>
    ) {}

    fun saveUserImage(userImage: String) {}
    /**
     * Unlike the other callbacks, its error type is Unit, so a failure carries no detail.
     */
    fun getUserImage(callback: RepositoryCallback<String, Unit>)
    fun deleteUserImageFromLocal()
    fun updateUser(
        params: UserEditParams,
        callback: RepositoryCallback<UserModel, String>,
    ) {}

    fun getUserCode(
        callback: RepositoryCallback<UserCodeModel, Exception>
    ) {}

    fun getUserPredictionsCount(
        callback: RepositoryCallback<Pair<Int, Int>, Exception>
    ) {}

    fun addFriend(
        idFriend: String,
        callback: RepositoryCallback<UserModel, Exception>
    ) {}

    fun deleteFriend(
        idFriend: String,
        callback: RepositoryCallback<Unit, Exception>
    ) {}
}
