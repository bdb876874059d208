/*
 * Tap and long-tap callbacks for a ranking row, each passing that row's UserRankingModel.
 */
package com.drabelio.android.ui.recycler

import com.drabelio.android.repository.model.UserRankingModel

interface RankingItemClickListener {
    fun onUserClickListener(userModel: UserRankingModel)
    fun onUserLongClickListener(userModel: UserRankingModel)
}
