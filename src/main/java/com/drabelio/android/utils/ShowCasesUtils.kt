/*
 * Remembers in private shared preferences which one-time hints and onboarding screens have been
 * shown, and when timed ones may appear again. Each shouldShow or isTime method reads a key that a
 * matching store or save method writes with a synchronous commit, so callers check first and
 * record after showing. One-time flags default to false, so every hint shows until it is recorded.
 * The automatic prediction and the email showcase keep timestamps instead of flags.
 */
package com.drabelio.android.utils

import android.content.Context
import android.content.SharedPreferences

import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class ShowCasesUtils(context: Context) {

    private val sharedPreferences: SharedPreferences
            = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun shouldShowTeamFavoriteSnackbar(): Boolean {
        return !hasShownTeamFavoriteSnackbar()
    }

    fun shouldShowPlayOffSnackbar(): Boolean {
        return !hasShownPlayOffSnackbar()
    }

    fun shouldShowPredictionsOnboarding(): Boolean {
        return !sharedPreferences.getBoolean(PREDICTIONS_ONBOARDING_HAS_BEEN_SHOWN, false)
    }

    fun shouldShowAutomaticPrediction(): Boolean {
        // The default of 0 means the prediction shows before any date is stored. After that it
        // stays hidden until the stored date has passed.
        val nextAutomaticPrediction = sharedPreferences.getLong(NEXT_AUTOMATIC_PREDICTION, 0)
        val calendarInstance = Calendar.getInstance()
        return calendarInstance.timeInMillis > nextAutomaticPrediction
    }

    fun shouldShowVideoHighlightsOnBoarding(): Boolean {
        return !sharedPreferences.getBoolean(VIDEO_HIGHLIGHTS_ON_BOARDING_SHOWN, false)
    }

    fun storeTeamFavoriteSnackbarHasBeenShown() {
        val chatHasBeenVisted = sharedPreferences.getBoolean(TEAMS_FAVORITE_SNACKBAR_HAS_BEEN_SHOWN, false)

        if (!chatHasBeenVisted) {
            sharedPreferences.edit().putBoolean(TEAMS_FAVORITE_SNACKBAR_HAS_BEEN_SHOWN, true).commit()
        }
    }

    fun storePlayOffSnackBarHasBeenShown() {
        val hasBeenShown = sharedPreferences.getBoolean(PLAY_OFF_SNACKBAR_HAS_BEEN_SHOWN, false)

        if (!hasBeenShown) {
            sharedPreferences.edit().putBoolean(PLAY_OFF_SNACKBAR_HAS_BEEN_SHOWN, true).commit()
        }
    }

    fun storePredictionsOnboardingSnackbarHasBeenShown() {
        val predictionsOnboardingHasBeenVisted = sharedPreferences.getBoolean(PREDICTIONS_ONBOARDING_HAS_BEEN_SHOWN, false)

        if (!predictionsOnboardingHasBeenVisted) {
            sharedPreferences.edit().putBoolean(PREDICTIONS_ONBOARDING_HAS_BEEN_SHOWN, true).commit()
        }
    }

    fun storeLastTimeAutomaticPredictionsHasBeenShown() {
        sharedPreferences.edit().putLong(NEXT_AUTOMATIC_PREDICTION, nextAutomaticPredictionDate).commit()
    }

    /**
     * The next showing time is Monday at 08:00:00 of the calendar's current week, as the default
     * locale defines that week, plus seven days. Milliseconds keep their current value.
     */
    private val nextAutomaticPredictionDate: Long
        get() {
            val calendarInstance = Calendar.getInstance()
            calendarInstance[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            calendarInstance[Calendar.HOUR_OF_DAY] = 8 // 08.00
            calendarInstance[Calendar.MINUTE] = 0
            calendarInstance[Calendar.SECOND] = 0
            // For example, on a Wednesday the calendar first moves back to that week's Monday,
            // then forward to the following Monday.
            calendarInstance.add(Calendar.DATE, 7)
            return calendarInstance.timeInMillis
        }

    fun storeVideoHighlightsOnBoardingShown() {
        // Unlike the other store methods, this writes without reading first; the stored result is
        // the same.
        sharedPreferences.edit().putBoolean(VIDEO_HIGHLIGHTS_ON_BOARDING_SHOWN, true).commit()
    }

    private fun hasShownTeamFavoriteSnackbar(): Boolean {
        return sharedPreferences.getBoolean(TEAMS_FAVORITE_SNACKBAR_HAS_BEEN_SHOWN, false)
    }

    private fun hasShownPlayOffSnackbar(): Boolean {
        return sharedPreferences.getBoolean(PLAY_OFF_SNACKBAR_HAS_BEEN_SHOWN, false)
    }

    fun saveEmailShowcaseLastTimeShown() {
        val currentTime = Date().time
        sharedPreferences.edit().putLong(EMAIL_SHOW_CASE_LAST_TIME, currentTime).commit()
    }

    fun isTimeToShowEmailShowcase(): Boolean {
        // This is 0 when nothing has been saved, so the elapsed time is huge and the showcase is
        // due.
        val lastTimeShown = sharedPreferences.getLong(EMAIL_SHOW_CASE_LAST_TIME, 0L)
        val currentTime = Date().time
        // abs means a clock moved backwards still counts as elapsed time. The integer division
        // counts whole days, so at least 24 hours must pass.
        val timeDiff = abs(currentTime - lastTimeShown)
        val days = timeDiff / (24 * 60 * 60 * 1000)
        return days >= MAX_DAY_DIFFERENCE
    }

    companion object {
        private const val PLAY_OFF_SNACKBAR_HAS_BEEN_SHOWN = "PLAYOFF_SNACKBAR"
        private const val TEAMS_FAVORITE_SNACKBAR_HAS_BEEN_SHOWN = "FAVORITE_SNACKBAR"
        private const val PREFERENCES_NAME = "show_cases_preferences"
        private const val PREDICTIONS_ONBOARDING_HAS_BEEN_SHOWN = "PREDICTIONS_ONBOARDING"
        private const val LAST_AUTOMATIC_PREDICTION = "LAST_AUTOMATIC_PREDICTION"
        private const val NEXT_AUTOMATIC_PREDICTION = "NEXT_AUTOMATIC_PREDICTION"
        private const val VIDEO_HIGHLIGHTS_ON_BOARDING_SHOWN = "VIDEO_HIGHLIGHTS_ON_BOARDING_SHOWN"
        private const val EMAIL_SHOW_CASE_LAST_TIME = "EMAIL_SHOW_CASE_LAST_TIME"
        /**
         * Whole days that must pass between email showcases.
         */
        private const val MAX_DAY_DIFFERENCE = 1
    }
}
