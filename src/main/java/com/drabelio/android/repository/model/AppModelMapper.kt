/*
 * Converts API entities into repository models with no side effects; the only state is a constant.
 */
package com.drabelio.android.repository.model

import com.drabelio.android.api.entityModel.ImageEntity
import com.drabelio.android.api.entityModel.UpdateEntity

import javax.inject.Inject

class AppModelMapper @Inject constructor() {

    companion object {
        private const val EMPTY_STRING = ""
    }

    /**
     * An update is marked read when its id is among readIdentifiers; a missing date maps to 0.
     */
    fun mapUpdateEntitiesWithReadMark(updates: List<UpdateEntity>, readIdentifiers: List<Long>?): List<UpdateNewModel> =
        updates.map {
            // If readIdentifiers is null, the safe call gives null and == true turns it into
            // false, so every update comes out unread.
            UpdateNewModel(
                id = it.id,
                title = it.title,
                text = it.text,
                ctaText = it.ctaText,
                ctaLink = it.ctaLink,
                read = readIdentifiers?.contains(it.id) == true,
                date = it.date ?: 0L
            )
        }

    /**
     * Null image URLs become empty strings, so ImageModel never receives null for either field.
     */
    fun mapImageModel(imageEntity: ImageEntity) =
        ImageModel(imageEntity.thumbnail ?: EMPTY_STRING, imageEntity.standard ?: EMPTY_STRING)
}
