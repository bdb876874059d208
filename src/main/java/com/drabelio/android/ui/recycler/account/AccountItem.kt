/*
 * Base for every account row model. itemType carries one of the numeric codes below, which run
 * from 1 to 14 without gaps.
 */
package com.drabelio.android.ui.recycler.account

interface AccountItem {
    /**
     * The adapter never reads this value, since it picks layouts by class.
     */
    val itemType: Int

    companion object {
        const val REVIEW_TYPE = 1
        const val SHARE_TYPE = 2
        const val SUPPORT_TYPE = 3
        const val VERSION_TYPE = 4
        const val PREDICTION_SCORE_TYPE = 5
        const val REMOVE_ADS = 6
        const val SAVE_ACCOUNT = 7
        const val ADD_FRIENDS = 8
        const val RESTORE_PURCHASES = 9
        const val SUBSCRIPTION = 10
        const val SUBSCRIBE = 11
        const val UPDATE_NEWS = 12
        const val DUELS = 13
        const val ACCOUNT_RECOVERY = 14
    }
}
