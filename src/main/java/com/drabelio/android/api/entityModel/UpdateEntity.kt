/*
 * Immutable data class where only id is required and every other field is nullable.
 */
package com.drabelio.android.api.entityModel

data class UpdateEntity(
    val id: Long,
    val title: String?,
    val text: String?,
    val ctaText: String?,
    val ctaLink: String?,
    val date: Long?
)
