package com.drabelio.android.utils

import com.google.gson.Gson
import com.google.gson.JsonElement

import java.io.File
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * Objects kept as JSON files, one per key, under one directory. An entry may carry an expiry in
 * hours; only the WithExpiry reads honour it. When the files pass maxSize the oldest go first.
 */
class SimpleDiskCache private constructor(private val directory: File, private val maxSize: Long) {

    private class Entry(val expiresAt: Long, val value: JsonElement)

    private val gson = Gson()

    companion object {
        private const val VERSION_FILE = "cache.version"

        /**
         * A directory written by another appVersion is emptied first.
         */
        @JvmStatic
        fun open(directory: File, appVersion: Int, maxSize: Int): SimpleDiskCache {
            directory.mkdirs()
            val versionFile = File(directory, VERSION_FILE)
            if (versionFile.exists() && versionFile.readText() != appVersion.toString()) {
                directory.listFiles()?.forEach { it.delete() }
            }
            versionFile.writeText(appVersion.toString())
            return SimpleDiskCache(directory, maxSize.toLong())
        }
    }

    fun contains(key: String) = fileFor(key).exists()

    fun <T> getObjectFromCache(key: String, type: Type?): T? = read(key, type, false)

    fun <T> getObjectFromCacheWithExpiry(key: String, type: Type?): T? = read(key, type, true)

    /**
     * expiryHours 0 keeps the entry until it is replaced or evicted.
     */
    @Synchronized
    fun putIntoCache(key: String, value: Any?, expiryHours: Int = 0) {
        val expiresAt = if (expiryHours > 0) System.currentTimeMillis() + TimeUnit.HOURS.toMillis(expiryHours.toLong()) else 0L
        fileFor(key).writeText(gson.toJson(Entry(expiresAt, gson.toJsonTree(value))))
        trimToSize()
    }

    @Synchronized
    private fun <T> read(key: String, type: Type?, withExpiry: Boolean): T? {
        val file = fileFor(key)
        if (!file.exists()) return null
        val entry = gson.fromJson(file.readText(), Entry::class.java)
        if (withExpiry && entry.expiresAt in 1..System.currentTimeMillis()) return null
        return gson.fromJson<T>(entry.value, type)
    }

    private fun trimToSize() {
        val files = directory.listFiles { file -> file.name != VERSION_FILE }?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (file in files) {
            if (size <= maxSize) break
            size -= file.length()
            file.delete()
        }
    }

    private fun fileFor(key: String): File {
        val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        return File(directory, digest.joinToString("") { "%02x".format(it) })
    }
}
