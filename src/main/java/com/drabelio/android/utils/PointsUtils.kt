/*
 * Renders points for display: 11 to 15 become fixed symbol strings, and those are the only values
 * for which shouldShowEnabled returns false. All other values show as digits.
 */
package com.drabelio.android.utils

object PointsUtils {

    fun getPointsAsString(points: Int): String {
        return when (points) {
            11 -> "☕"
            12 -> "\uD83C\uDF7A"
            13 -> "\uD83C\uDF55"
            14 -> "\uD83C\uDF7F"
            15 -> "\uD83D\uDC8B"
            else -> points.toString()
        }
    }

    fun shouldShowEnabled(points: Int): Boolean {
        return 11 > points || 16 <= points
    }
}
