/*
 * Carries a match id with local and visitor scores, none nullable.
 */
package com.drabelio.android.api.entityModel

data class PredictionParams(
    val idMatch:Long,
    val localScore:Int,
    val visitorScore:Int

)
