/*
 * Immutable data class with non-null id and name and an integer type.
 */
package com.drabelio.android.api.entityModel

data class TvEntity(
    val id: String,
    val name: String,
    val type: Int
)
