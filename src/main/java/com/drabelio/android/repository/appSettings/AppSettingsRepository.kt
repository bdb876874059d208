/*
 * Declares operations for app settings, update news, image upload, email showcase, in-app review
 * version, ad frequencies and email validation. Methods taking a RepositoryCallback report through
 * it with Exception as the error type, and a Unit result signals completion only.
 * markAppUpdateNewAsRead and saveEmailShowcaseShown take no callback, so callers learn neither
 * success nor failure.
 */
package com.drabelio.android.repository.appSettings

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.ImageModel
import com.drabelio.android.repository.model.UpdateNewModel

interface AppSettingsRepository {
    fun checkForAppSettings(callback: RepositoryCallback<Unit, Exception>)

    fun getAppUpdatesNews(callback: RepositoryCallback<List<UpdateNewModel>, Exception>)

    fun markAppUpdateNewAsRead(updateNewId: Long)

    fun uploadImage(imagePath: String, callback: RepositoryCallback<ImageModel, Exception>)

    fun shouldShowEmailShowcase(callback: RepositoryCallback<Boolean, Exception>)

    fun saveEmailShowcaseShown()

    fun getVersionForInAppReview(callback: RepositoryCallback<String, Exception>)

    fun getInterstitialAdsFrequency(callback: RepositoryCallback<Int, Exception>)

    fun getLandingInterstitialAdsFrequency(callback: RepositoryCallback<Int, Exception>)

    fun validateEmail(email: String, callback: RepositoryCallback<Unit, Exception>)

    fun validateCode(email: String, code: String, callback: RepositoryCallback<Unit, Exception>)
}
