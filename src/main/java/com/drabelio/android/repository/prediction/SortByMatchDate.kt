/*
 * Orders match models by ascending date through compareValues, where a null date sorts first.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.repository.model.MatchModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class SortByMatchDate<T: MatchModel>: Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(a.date, b.date)
}
