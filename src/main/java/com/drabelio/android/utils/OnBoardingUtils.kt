/*
 * Builds the three onboarding questions and turns the chosen year back into a timestamp.
 * getQuestionList pairs string resources with answer options: the first question takes
 * getYearList's years, the second the given teams, and the third is built without options. getDate
 * then maps the selected year string to milliseconds.
 */
package com.drabelio.android.utils

import com.drabelio.android.R
import com.drabelio.android.repository.model.TeamModel
import com.drabelio.android.viewModel.onBoarding.OnBoardingQuestionModel

import java.text.SimpleDateFormat
import java.util.Date

object OnBoardingUtils {
    private const val MIN_YEAR = 2010
    private const val MAX_YEAR = 2020
    private const val DATE_FORMAT = "dd-MM-yyyy HH:mm:ss"
    const val DEFAULT_DATE_VALUE = 0
    const val WRONG_DATE = -1L

    private fun getOnBoardingDateSubtitleResource(): Int {
        return R.string.onboarding_date_subtitle
    }

    private fun getOnBoardingDateQuestionResource(): Int {
        return R.string.onboarding_date_question
    }

    private fun getOnBoardingusernameSubtitleResource(): Int {
        return R.string.profile
    }

    private fun getOnBoardingUsernameQuestionResource(): Int {
        return R.string.onboarding_username_question
    }

    private fun getOnBoardingTeamSubtitleResource(): Int {
        return R.string.profile
    }

    private fun getOnBoardingTeamQuestionResource(): Int {
        return R.string.onboarding_team_question
    }

    /**
     * Ids follow list order: date is 1, team is 2, username is 3.
     */
    fun getQuestionList(allTeams: List<TeamModel>): List<OnBoardingQuestionModel> {
        return mutableListOf(
            OnBoardingQuestionModel(1,getOnBoardingDateQuestionResource(), getOnBoardingDateSubtitleResource(), getYearList()),
            OnBoardingQuestionModel(2,getOnBoardingTeamQuestionResource(), getOnBoardingTeamSubtitleResource(), allTeams),
            OnBoardingQuestionModel(3,getOnBoardingUsernameQuestionResource(), getOnBoardingusernameSubtitleResource())
        )
    }

    /**
     * Yields 0 followed by 2020 down to 2010, twelve entries in all. The leading 0 equals
     * DEFAULT_DATE_VALUE, which getDate turns into the current time.
     */
    private fun getYearList(): List<Int> {
        val yearList = mutableListOf<Int>()
        yearList.add(0)
        for (int in MAX_YEAR downTo MIN_YEAR) {
            yearList.add(int)
        }
        return yearList
    }

    /**
     * Examples: "0" gives the current time, "2015" gives 1 January 2015 at 10:00:00, and "2009" or
     * a non-number gives WRONG_DATE.
     */
    fun getDate(year: String): Long {
        return try {
            val value = year.toInt()
            when {
                value == DEFAULT_DATE_VALUE -> Date().time
                value in (MIN_YEAR..MAX_YEAR) -> this.getTimestamp(year.toInt())
                else -> WRONG_DATE
            }
        } catch (e: Exception) {
            WRONG_DATE
        }
    }

    /**
     * SimpleDateFormat built without a locale or zone parses in the device's default time zone.
     */
    private fun getTimestamp(year: Int): Long {
        return SimpleDateFormat(DATE_FORMAT).parse("01-01-$year 10:00:00")!!.time
    }
}
