/*
 * Declares the remote and local operations for app settings, subscription products, update news,
 * image upload and email or purchase validation. Every method has a default body, so an
 * implementation overrides only the operations it supports. Remote calls return ApiResult, local
 * reads return plain values, and a default null marks an operation as not provided.
 */
package com.drabelio.android.dataSource.appSettings

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.AppProductEntity
import com.drabelio.android.api.entityModel.AppSettingsEntity
import com.drabelio.android.api.entityModel.ImageEntity
import com.drabelio.android.api.entityModel.UpdateEntity

@Suppress("EmptyFunctionBlock")
interface AppSettingsDataSource {
    suspend fun getAppSettings(): ApiResult<AppSettingsEntity>? = null

    suspend fun getSubscriptionProducts(): ApiResult<List<AppProductEntity>>? = null

    suspend fun getUpdateNews(): ApiResult<List<UpdateEntity>>? = null

    suspend fun getLocalAppSettings(): AppSettingsEntity? = null

    suspend fun getLocalSubscriptionProducts(): List<AppProductEntity>? = null

    suspend fun getLocalUpdateNews(): List<UpdateEntity>? = null

    /**
     * Unlike the other getters, this defaults to an empty list, so without an override no update
     * counts as read and callers get no null.
     */
    suspend fun getReadUpdatesIdentifiers(): List<Long>? = emptyList()

    suspend fun uploadImage(path: String): ApiResult<ImageEntity>? = null

    suspend fun validateEmail(email: String): ApiResult<Unit>? = null

    suspend fun validateCode(email: String, code: String): ApiResult<Unit>? = null

    suspend fun validateInAppPurchase(receipt: String): ApiResult<Unit>? = null

    /**
     * The save and mark methods default to doing nothing, so data passed to an implementation that
     * does not override them is dropped.
     */
    suspend fun saveAppSettings(appSettingsEntity: AppSettingsEntity) {}

    suspend fun saveSubscriptionProducts(products: List<AppProductEntity>) {}

    suspend fun saveUpdateNews(updateNews: List<UpdateEntity>) {}

    suspend fun markUpdateNewAsRead(updateId: Long) {}
}
