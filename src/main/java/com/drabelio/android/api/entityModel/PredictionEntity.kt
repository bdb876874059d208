/*
 * Holds one prediction: its match, two scores that default to -1, points, state and visibility.
 */
package com.drabelio.android.api.entityModel

data class PredictionEntity(
   val idPrediction:Long,
   val match:MatchEntity?,
   val localScore:Int? = -1,
   val visitorScore:Int? = -1,
   val points:Long,
   val state:Int,
   val visible:Boolean


)
