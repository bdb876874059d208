/*
 * Builds the ordered lists of entries shown on the account screen, as AccountItem models that a
 * list adapter can render. getAccountItemsList makes the shared middle block,
 * getAccountItemListWithPredictions puts a points summary in front of it, and getDefaultItems
 * builds a separate block of fixed entries. Subscription status decides which extra entries are
 * inserted. Each call returns a new list.
 */
package com.drabelio.android.utils

import com.drabelio.android.R
import com.drabelio.android.ui.recycler.account.AccountItem
import com.drabelio.android.ui.recycler.account.AccountItemModel
import com.drabelio.android.ui.recycler.account.DuelsItemModel
import com.drabelio.android.ui.recycler.account.PredictionAccountItemModel
import com.drabelio.android.ui.recycler.account.UpdateNewsItemModel
import com.drabelio.android.ui.recycler.account.VersionAccountItemModel

object AccountUtils {

    /**
     * Starts as [Duels, AddFriends, UpdateNews], with the pending-duel and read-update counts
     * passed straight into their models. The list is mutable so that callers can insert more
     * items, as getAccountItemListWithPredictions does at index 0.
     */
    private fun getAccountItemsList(isSubscriber: Boolean, readUpdatesCount: Int, pendingDuels: Int): MutableList<AccountItem> {
        val resultList = mutableListOf<AccountItem>(
            DuelsItemModel(
                R.drawable.ic_square_fill_line_vertical_square_fill,
                pendingDuels
            ),
            AccountItemModel(
                AccountItem.ADD_FRIENDS,
                R.string.add_friends,
                R.string.add_friends_limit,
                R.drawable.ic_person_add_black_24dp
            ),
            UpdateNewsItemModel(
                iconResource = R.drawable.ic_new_releases_black_24dp,
                readUpdatesCount = readUpdatesCount
            )
        )
        // Index 1 puts the item just after the duels entry, so a non-subscriber gets [Duels, type
        // 6, AddFriends, UpdateNews].
        if (!isSubscriber) {
            resultList.add(
                1,
                AccountItemModel(
                    6,
                    R.string.remove_ads,
                    R.string.remove_ads_subtitle,
                    R.drawable.ic_block_black
                )
            )
        }

        return resultList
    }

    /**
     * The points values go unchanged into a type 5 prediction item placed at index 0, above the
     * duels entry.
     */
    fun getAccountItemListWithPredictions(
        currentPoints: Long,
        lastWeekPoints: Long,
        weeklyRecord: Long,
        lastUpdate: Long,
        totalPoints: Long,
        isSubscriber: Boolean,
        readUpdatesCount: Int,
        pendingDuels: Int
    ): List<AccountItem> {
        val result = getAccountItemsList(isSubscriber, readUpdatesCount, pendingDuels)
        result.add(
            0,
            PredictionAccountItemModel(
                5,
                currentPoints,
                lastWeekPoints,
                weeklyRecord,
                lastUpdate,
                totalPoints
            )
        )

        return result
    }

    /**
     * The base order is types 14, 1, 3, then the version item (type 4).
     */
    fun getDefaultItems(isSubscriber: Boolean): List<AccountItem> {
        val resultList = mutableListOf<AccountItem>(
            AccountItemModel(
                14,
                R.string.account_recovery,
                iconResource = R.drawable.ic_backup
            ),
            AccountItemModel(
                1,
                R.string.resena,
                R.string.review_subtitle,
                R.drawable.ic_rate_review_24dp
            ),
            AccountItemModel(
                3,
                R.string.settings_support,
                R.string.support_help,
                R.drawable.ic_help_black
            ),
            VersionAccountItemModel(4, R.drawable.ic_info_24px)
        )

        // A subscriber gets type 10 in front, giving 10, 14, 1, 3, 4. Otherwise addAll at index 0
        // keeps its own order, giving 9, 11, 14, 1, 3, 4.
        if (isSubscriber) {
            resultList.add(
                0,
                AccountItemModel(
                    10,
                    R.string.subscription,
                    R.string.subscription_subtitle,
                    R.drawable.ic_stars_black
                )
            )
        } else {
            resultList.addAll(
                0,
                mutableListOf(
                    AccountItemModel(
                        9,
                        R.string.restore_purchases,
                        R.string.restore_subtitle,
                        R.drawable.ic_autorenew_black
                    ),
                    AccountItemModel(
                        11,
                        R.string.subscribe,
                        R.string.subscribe_account_subtitle,
                        R.drawable.ic_stars_black
                    )
                )
            )
        }


        return resultList
    }
}
