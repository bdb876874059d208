/*
 * Holds a user's point totals, level and weekly prediction count as read-only Long values, each
 * defaulting to zero.
 */
package com.drabelio.android.repository.model

data class UserStatsModel(
        val lastUpdate : Long = 0L,
        val currentWeekPoints : Long = 0,
        val lastWeekPoints : Long = 0,
        val topWeekPoints : Long = 0,
        val level : Long = 0,
        val totalPoints : Long = 0,
        val weeklyPredictionsDone : Long = 0
)
