/*
 * Update item with optional call-to-action; read is the only mutable field.
 */
package com.drabelio.android.repository.model

data class UpdateNewModel(
        val id: Long,
        val title: String?,
        val text: String?,
        val ctaText: String?,
        val ctaLink: String?,
        var read: Boolean,
        val date: Long
)
