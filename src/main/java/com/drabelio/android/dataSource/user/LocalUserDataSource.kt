package com.drabelio.android.dataSource.user

import android.content.SharedPreferences
import androidx.core.content.edit

import com.drabelio.android.api.entityModel.UserEntity
import com.drabelio.android.api.entityModel.UserSubscriptionEntity
import com.drabelio.android.utils.SimpleDiskCache
import com.drabelio.annotations.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in user: the entity in the disk cache, its pending profile image in the app
 * preferences, and its subscriptions with the "SUBS" flag the ad providers read in the user
 * preferences.
 */
class LocalUserDataSource @Inject constructor(
    private val cache: SimpleDiskCache,
    private val preferences: SharedPreferences,
    @User private val userPreferences: SharedPreferences,
    private val gson: Gson
) {

    companion object {
        private const val USER_KEY = "USER"
        private const val USER_IMAGE = "USER_IMAGE"
        private const val USER_SUBSCRIPTIONS = "SUBSCRIPTIONS"
        private const val USER_IS_SUBS = "SUBS"
    }

    /**
     * A user saved from an answer without a subscriptions field gets the last known ones when
     * injectSubscriptions is set.
     */
    suspend fun getLocalUser(injectSubscriptions: Boolean = true): UserEntity? = withContext(Dispatchers.IO) {
        // null when nothing has been cached under USER yet.
        val user: UserEntity? = cache.getObjectFromCache(USER_KEY, UserEntity::class.java)
        // Only a null list is replaced; an empty stored list is returned as it is.
        if (injectSubscriptions && user != null && user.subscriptions == null) {
            // copy makes a new entity, so the cached user stays without subscriptions.
            user.copy(subscriptions = getStoredSubscriptions())
        } else {
            user
        }
    }

    suspend fun saveUser(user: UserEntity) {
        withContext(Dispatchers.IO) {
            cache.putIntoCache(USER_KEY, user)
            // With null subscriptions the stored list and the SUBS flag are left as they were,
            // keeping the last known state.
            user.subscriptions?.let { subscriptions ->
                userPreferences.edit(commit = true) {
                    putString(USER_SUBSCRIPTIONS, gson.toJson(subscriptions))
                    // An empty list writes SUBS as false.
                    putBoolean(USER_IS_SUBS, subscriptions.isNotEmpty())
                }
            }
        }
    }

    private fun getStoredSubscriptions(): List<UserSubscriptionEntity>? =
        userPreferences.getString(USER_SUBSCRIPTIONS, null)?.let {
            gson.fromJson(it, object : TypeToken<List<UserSubscriptionEntity>>() {}.type)
        }

    fun saveUserImage(userImage: String) {
        preferences.edit(commit = true) { putString(USER_IMAGE, userImage) }
    }

    fun getUserImage(): String? = preferences.getString(USER_IMAGE, null)

    fun deleteUserImageFromLocal() {
        preferences.edit(commit = true) { remove(USER_IMAGE) }
    }
}
