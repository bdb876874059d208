/*
 * Turns an image picked by content Uri into either a PNG data-URI string or a JPEG file in the app
 * cache. Both public paths first decode the Uri to a Bitmap with getBitmapFromUri. When decoding
 * yields nothing, they return an empty string or null.
 */
package com.drabelio.android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object ImageUtils {
    private const val PREFIX = "data:image/png;base64,"
    private const val EMPTY = ""
    private const val P_VERSION = Build.VERSION_CODES.P


    /**
     * Example: a decodable image gives PREFIX followed by its Base64 PNG bytes, while an
     * undecodable one gives the empty string, never null.
     */
    fun getImageAsString(context: Context, selectedImage: Uri): String {
        val bitmap = getBitmapFromUri(context , selectedImage)
        return bitmap?.let {
            PREFIX + bitMapToString(it)
        } ?: run {
            EMPTY
        }
    }

    private fun bitMapToString(userImage: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val qualityCompressionRate = 100
        userImage.compress(Bitmap.CompressFormat.PNG, qualityCompressionRate, byteArrayOutputStream)
        val b = byteArrayOutputStream.toByteArray()
        val numberBase64 = Base64.DEFAULT
        return Base64.encodeToString(b, numberBase64)
    }

    fun getImagePathFromUri(context: Context, imageUri: Uri): String? {
        return getBitmapFromUri(context,imageUri)?.let { bitmap ->
            bitmapToFile(context, bitmap)?.absolutePath
        } ?: run {
            null
        }
    }

    /**
     * From API 28 ImageDecoder reads the Uri. Below that a stream is opened, and a null stream or
     * undecodable data leaves the result null.
     */
    private fun getBitmapFromUri(context: Context,selectedImage: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(context.contentResolver, selectedImage)
            bitmap = ImageDecoder.decodeBitmap(source)
        } else {
            context.contentResolver.openInputStream(selectedImage)?.use {
                bitmap = BitmapFactory.decodeStream(it)
            }
        }
        return bitmap
    }


    /**
     * Writes the bitmap at JPEG quality 100 to the single cache path from getTemporalFile,
     * replacing whatever an earlier call wrote. On any exception the trace is printed and the file
     * reference is still returned, or null if getTemporalFile itself threw.
     */
    fun bitmapToFile(context: Context, bitmap: Bitmap): File? {
        var file: File? = null
        return try {
            file = getTemporalFile(context)
            file.createNewFile()
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val bitmapData = bos.toByteArray()
            val fos = FileOutputStream(file)
            fos.write(bitmapData)
            fos.flush()
            fos.close()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            file
        }
    }

    fun getTemporalFile(context: Context): File {
        return File(context.cacheDir.absolutePath.toString() +"/temporal_file.jpeg")
    }

}
