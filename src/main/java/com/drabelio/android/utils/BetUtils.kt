package com.drabelio.android.utils

/**
 * The duel bets: button index i bets i + 1 points; 11 to 15 are the emoji bets, only between
 * friends.
 */
object BetUtils {

    data class BetInfo(
        val index: Int,
        val value: String,
        val textValue: String,
        val showPointsLabel: Boolean?,
        val betOnlyForFriends: Boolean?
    )

    fun getBet(index: Int): BetInfo {
        val points = index + 1
        val pointsBet = PointsUtils.shouldShowEnabled(points)
        return BetInfo(index, points.toString(), PointsUtils.getPointsAsString(points), pointsBet, !pointsBet)
    }

    /**
     * "5" gives "5 PTS", "12" gives its emoji; a bet that is not a number is shown as it is.
     */
    fun getFormattedBet(bet: String): String {
        val points = bet.toIntOrNull() ?: return bet
        return if (PointsUtils.shouldShowEnabled(points)) "$bet PTS" else PointsUtils.getPointsAsString(points)
    }
}
