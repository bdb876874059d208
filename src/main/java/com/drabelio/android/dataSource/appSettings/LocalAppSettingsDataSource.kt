/*
 * Persists app settings, subscription products, update news and the identifiers of read updates in
 * a SimpleDiskCache, each under its own fixed string key from the companion object. Each save
 * writes through putIntoCache, and each load reads back through getObjectFromCacheWithExpiry. A
 * load therefore returns what the matching save last stored, or null when the cache yields
 * nothing. Most calls run inside withContext(Dispatchers.IO), but getLocalAppSettings calls the
 * cache on the caller's dispatcher.
 */
package com.drabelio.android.dataSource.appSettings

import com.drabelio.android.api.entityModel.AppProductEntity
import com.drabelio.android.api.entityModel.AppSettingsEntity
import com.drabelio.android.api.entityModel.UpdateEntity
import com.drabelio.android.utils.SimpleDiskCache
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalAppSettingsDataSource @Inject constructor(
    private val cache: SimpleDiskCache
) : AppSettingsDataSource {

    override suspend fun getLocalAppSettings(): AppSettingsEntity? {
        return cache.getObjectFromCacheWithExpiry(
            key = APP_SETTINGS,
            type = AppSettingsEntity::class.java
        )
    }

    override suspend fun saveAppSettings(appSettingsEntity: AppSettingsEntity) {
        withContext(Dispatchers.IO) {
            cache.putIntoCache(APP_SETTINGS, appSettingsEntity, 1)
        }
    }

    override suspend fun saveSubscriptionProducts(products: List<AppProductEntity>) {
        withContext(Dispatchers.IO) {
            cache.putIntoCache(SUBS_PRODUCTS, products, 1)
        }
    }

    override suspend fun getLocalSubscriptionProducts(): List<AppProductEntity>? {
        return withContext(Dispatchers.IO) {
            // A TypeToken keeps the List element type at runtime so the cache can rebuild
            // AppProductEntity items; a plain List class literal would lose that type to erasure.
            val type = object : TypeToken<List<AppProductEntity>>() {}.type
            val products = cache.getObjectFromCacheWithExpiry(
                key = SUBS_PRODUCTS,
                type = type
            ) as List<AppProductEntity>?
            products
        }
    }

    override suspend fun saveUpdateNews(updateNews: List<UpdateEntity>) {
        withContext(Dispatchers.IO) {
            cache.putIntoCache(APP_UPDATE_NEWS, updateNews, 1)
        }
    }

    override suspend fun getLocalUpdateNews(): List<UpdateEntity>? {
        return withContext(Dispatchers.IO) {
            val type = object : TypeToken<List<UpdateEntity>>() {}.type
            val products = cache.getObjectFromCacheWithExpiry(
                key = APP_UPDATE_NEWS,
                type = type
            ) as List<UpdateEntity>?
            products
        }
    }

    /**
     * Loads the stored identifiers, appends updateId and writes the whole list back, so an id that
     * is already present is stored a second time.
     */
    override suspend fun markUpdateNewAsRead(updateId: Long) {
        val list = mutableListOf<Long>()
        val currentReadIdentifiers = getReadUpdatesIdentifiers()
        list.addAll(currentReadIdentifiers)
        list.add(updateId)
        storeReadUpdates(list)
    }

    internal suspend fun storeReadUpdates(identifiersList: List<Long>) {
        withContext(Dispatchers.IO) {
            cache.putIntoCache(READ_UPDATES_IDENTIFIERS, identifiersList)
        }
    }

    /**
     * Returns an empty list instead of null when nothing is cached, so markUpdateNewAsRead can
     * copy and extend the result without a null check.
     */
    override suspend fun getReadUpdatesIdentifiers(): List<Long> {
        return withContext(Dispatchers.IO) {
            val type = object : TypeToken<List<Long>>() {}.type
            val readUpdatesIdentifiers = cache.getObjectFromCacheWithExpiry(
                key = READ_UPDATES_IDENTIFIERS,
                type = type
            ) as List<Long>?
            readUpdatesIdentifiers ?: listOf()
        }
    }


    /**
     * Each key is shared by a save and its load, so renaming one leaves data already cached under
     * the old key unreachable.
     */
    companion object {
        private const val APP_SETTINGS = "APP_SETTINGS"
        private const val APP_UPDATE_NEWS = "APP_UPDATE_NEWS"
        private const val SUBS_PRODUCTS= "SUBS_PRODUCTS"
        private const val READ_UPDATES_IDENTIFIERS = "READ_UPDATES_IDENTIFIERS"
    }
}
