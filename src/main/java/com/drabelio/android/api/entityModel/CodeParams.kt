/*
 * Bundles a code and an email, both required non-null strings.
 */
package com.drabelio.android.api.entityModel

data class CodeParams(
    val code: String,
    val email: String
)
