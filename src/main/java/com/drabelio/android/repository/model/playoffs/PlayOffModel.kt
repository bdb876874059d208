/*
 * Keeps playoff matches keyed by their Int group under a title and an optional end date.
 */
package com.drabelio.android.repository.model.playoffs

import java.io.Serializable

data class PlayOffModel(val title : String,
                        val endDate: Long?,
                        val groupedMatch: Map<Int, List<PlayOffMatchModel>>) : Serializable
