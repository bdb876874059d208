/*
 * Records a predicted local and visitor score for one match, with a state.
 */
package com.drabelio.android.api.entityModel

data class MatchPredictionEntity(
    val localScore: Int,
    val visitorScore: Int,
    val state: Int,
    val idMatch: Long
)
