/*
 * Carries a single code string; being a data class, equality compares that code.
 */
package com.drabelio.android.api.entityModel

data class AddFriendParams(
    val code: String
)
