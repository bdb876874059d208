/*
 * Immutable user record grouping identity, teams, statistics, subscriptions and an optional image,
 * with data-class value equality over all fields.
 */
package com.drabelio.android.repository.model

/**
 * friendsCount falls back to 0 only when omitted; an explicit null is still accepted.
 */
data class UserModel(val uuid: String?,
                     val name: String?,
                     val since: Long?,
                     val teams: List<TeamModel>,
                     val stats: UserStatsModel,
                     val email: String?,
                     val friendsCount: Long? = 0,
                     val subscriptions: List<UserSubscriptionModel>,
                     val isSubscriber: Boolean,
                     val image: ImageModel?)
