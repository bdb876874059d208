/*
 * Models a user parsed by Gson; every field is nullable, and uuid is read from the externalUuid
 * key.
 */
package com.drabelio.android.api.entityModel

import com.google.gson.annotations.SerializedName

/**
 * The defaults on friendsCount and subscriptions may not apply when Gson builds the object, so
 * either can still be null.
 */
data class UserEntity(
    @SerializedName("externalUuid")
    val uuid: String?,
    val name: String?,
    val since: Long?,
    val team: TeamEntity?,
    val userStats: UserStatsEntity?,
    val friendsCount: Long? = 0,
    val email: String?,
    val subscriptions: List<UserSubscriptionEntity>? = emptyList(),
    val supporter: SupporterEntity?,
    val image: ImageEntity?
)
