/*
 * Wraps another comparator and breaks its ties by fixture name, adding a secondary sort key.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.repository.model.TournamentInfoModel

import java.util.Comparator

import kotlin.comparisons.compareValues

class ThenByFixtureName<T : TournamentInfoModel>(private val thenBy: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val c = thenBy.compare(a, b)
        // For example, when thenBy returns 0, fixture names "A" and "B" give a negative result, so
        // "A" comes first.
        return if (c == 0) compareValues(a.fixtureName, b.fixtureName) else c
    }
}
