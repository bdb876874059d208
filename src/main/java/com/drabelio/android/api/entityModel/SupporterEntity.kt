/*
 * Immutable data class with one required field, the badgeVisible flag.
 */
package com.drabelio.android.api.entityModel

data class SupporterEntity(
    val badgeVisible: Boolean
)
