/*
 * Holds a nullable fixture id and name, each with a constructor default.
 */
package com.drabelio.android.api.entityModel

data class FixtureEntity(
    val idFixture: Long? = 0,
    val name: String? = ""
)
