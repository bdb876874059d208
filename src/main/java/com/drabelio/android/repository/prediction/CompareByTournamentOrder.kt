/*
 * Orders tournament info models by ascending orderBy; through compareValues, a null orderBy sorts
 * before any value.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.repository.model.TournamentInfoModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class CompareByTournamentOrder<T: TournamentInfoModel>: Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(a.orderBy, b.orderBy)
}
