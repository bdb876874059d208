/*
 * Pairs two image strings, a thumbnail and a standard one, as one immutable value.
 */
package com.drabelio.android.repository.model

data class ImageModel(val thumbnail:String, val standard:String)
