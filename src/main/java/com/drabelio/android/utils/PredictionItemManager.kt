/*
 * Chooses the prediction row shown for one match. The choice depends on the match state, whether a
 * prediction exists, the remaining prediction count and a subscriber flag in shared preferences.
 * getPredictionItem branches on predictionModel, each branch picks a title, subtitle and enabled
 * flag, and setupConfigMatchInfoItem resolves them into strings.
 */
package com.drabelio.android.utils

import android.content.Context

import com.drabelio.android.R
import com.drabelio.android.dao.Match
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.ui.adapter.ConfigMatchAdapter2

import java.util.Date

class PredictionItemManager(
        private val context: Context,
        private val predictionModel: PredictionModel?,
        private val match: Match,
        private val availablePredictions: Int
) {
    companion object {
        const val PREDICT_RESOURCE = R.string.current_prediction
        const val PREDICTION = R.string.prediction_result
        const val MAKE_PREDICTION_RESOURCE = R.string.make_prediction
        const val DEFAULT_MAKE_PREDICTION_SUBTITLE = R.string.prediction_subtitle
        const val PREDICTION_NOT_DONE_SUBTITLE = R.string.prediction_not_done
        const val MATCH_ON_HOLD_SUBTITLE = R.string.match_on_hold
        const val MAKE_PREDICTION_WITH_AD_RESOURCE = R.string.make_prediction_with_ad
        const val MAKE_PREDICTION_WITH_AD_SUBTITLE_RESOURCE = R.string.make_prediction_with_ad_subtitle
    }

    /**
     * A non-null predictionModel always takes the done branch, which never returns null, so the
     * elvis runs only when there is no prediction.
     */
    fun getPredictionItem(): ConfigMatchAdapter2.ConfigMatchInfoItem {
        return predictionModel?.let {
            getPredictionDoneItem()
        }?: getPredictionNotDoneItem()
    }

    /**
     * State 2 or an unconfirmed date gives a disabled make-prediction title. States 3 and 1 stay
     * enabled under the current-prediction title, and any other state gives an enabled
     * make-prediction title. All three show the saved score.
     */
    private fun getPredictionDoneItem(): ConfigMatchAdapter2.ConfigMatchInfoItem {
        if (match.matchState == 2 ||
                match.isDateMatchNotConfirmed == 1L) {
            return setupConfigMatchInfoItem(title = MAKE_PREDICTION_RESOURCE, isEnabled = false, isPredictionDone = true)
        }
        if (match.matchState == 3 || match.matchState == 1) {
            return setupConfigMatchInfoItem(title = PREDICT_RESOURCE, isEnabled = true, isPredictionDone = true)
        }
        return setupConfigMatchInfoItem(title = MAKE_PREDICTION_RESOURCE, isEnabled = true, isPredictionDone = true)
    }

    /**
     * Checked in order: states 3 and 1 are disabled with the not-done subtitle, then an
     * unconfirmed date or state 2 is disabled as on hold. Otherwise the row is enabled. The type 1
     * ad row without show-more appears only when Utils.datesAreInTheSameWeek matches today, no
     * predictions are left and the user is not a subscriber.
     */
    private fun getPredictionNotDoneItem(): ConfigMatchAdapter2.ConfigMatchInfoItem {
        if (match.matchState == 3 ||
                match.matchState == 1) {
            return setupConfigMatchInfoItem(title = PREDICT_RESOURCE, subtitle = PREDICTION_NOT_DONE_SUBTITLE, isEnabled = false)
        }

        if (match.isDateMatchNotConfirmed == 1L || match.matchState == 2) {
            return setupConfigMatchInfoItem(title = MAKE_PREDICTION_RESOURCE, subtitle = MATCH_ON_HOLD_SUBTITLE, isEnabled = false)
        }

        if (Utils.datesAreInTheSameWeek(Date(), match.dateMatch)) {
            return if(availablePredictions == 0 && !isSubscriber()) {
                setupConfigMatchInfoItem(type = 1, title = MAKE_PREDICTION_WITH_AD_RESOURCE,
                        subtitle = MAKE_PREDICTION_WITH_AD_SUBTITLE_RESOURCE, showMore = false)
            } else {
                setupConfigMatchInfoItem(title = MAKE_PREDICTION_RESOURCE, subtitle = DEFAULT_MAKE_PREDICTION_SUBTITLE)
            }
        }
        return setupConfigMatchInfoItem(title = MAKE_PREDICTION_RESOURCE, subtitle = DEFAULT_MAKE_PREDICTION_SUBTITLE)
    }

    /**
     * A missing SUBS key counts as subscribed, so the ad row needs a stored false.
     */
    private fun isSubscriber(): Boolean  {
        val preferences = context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE)
        return preferences.getBoolean("SUBS", true)
    }

    private fun setupConfigMatchInfoItem(
            type: Int = 0,
            title: Int,
            subtitle: Int? = 0,
            isEnabled: Boolean = true,
            isPredictionDone: Boolean = false,
            showMore: Boolean = true
    ): ConfigMatchAdapter2.ConfigMatchInfoItem {
        val subtitle = getSubtitle(isPredictionDone, subtitle)
        return ConfigMatchAdapter2.ConfigMatchInfoItem(
                type, context.getString(title), subtitle,
                false, R.drawable.ic_target_drawable, showMore, isEnabled
        )
    }

    /**
     * The !! on predictionModel holds because isPredictionDone is true only from
     * getPredictionDoneItem, which runs only when predictionModel is non-null. The else branch
     * needs a real resource id, which every not-done caller passes.
     */
    private fun getSubtitle(isPredictionDone: Boolean, subtitle: Int?): String {
        return if (isPredictionDone) {
            context.getString(PREDICTION, predictionModel!!.localScore, predictionModel.visitorScore)
        } else {
            context.getString(subtitle!!)
        }
    }

}
