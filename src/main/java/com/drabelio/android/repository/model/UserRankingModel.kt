/*
 * Holds one user's ranking row (prediction counts, rate, level, position, points and flags) and
 * exposes it as a RankingPrintableItem whose id is the uuid and whose type is fixed at 2. Equality
 * and hashing are overridden to depend on uuid alone, replacing the data-class defaults.
 */
package com.drabelio.android.repository.model

import com.drabelio.android.ui.recycler.prediction.RankingPrintableItem

data class UserRankingModel (val uuid: String,
                        val name: String,
                        val donePredictions: Int,
                        val pendingPredictions: Int,
                        val rate: Int,
                        val level: Int,
                        val position: Int,
                        val points: Int,
                        val canBeDeleted: Boolean,
                        val itsMe: Boolean,
                        val weeklyPredictionsDone: Int,
                        val lastWeekPredictionsDone: Int,
                        val image: String?,
                        val totalPredictionsDone: Int,
                        val isFriend: Boolean? = false) : RankingPrintableItem{


    override val type: Int get() {
        return 2
    }

    override val id: String get() {
        return uuid
    }

    /**
     * Only uuid is compared, so the same user at position 1 with 10 points equals a copy at
     * position 3 with 40 points.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserRankingModel

        if (uuid != other.uuid) return false

        return true
    }

    /**
     * Hashes uuid alone so equal rows always share a hash code.
     */
    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    companion object{
        const val DEFAULT_POSITION=-1
    }

}
