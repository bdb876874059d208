/*
 * Holds two integer ad settings, frequency and displayTime, both defaulting to zero.
 */
package com.developer.shootrtvsdk.model.apiModel

data class AdConfigModel(
    val frequency: Int = 0,
    val displayTime: Int = 0
)
