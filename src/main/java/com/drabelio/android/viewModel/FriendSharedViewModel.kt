/*
 * Relays friend-list events, such as removal, long press and click, through LiveData so other
 * observers can react to them. Each method posts the given user to its own LiveData. postValue
 * allows callers off the main thread, and only the latest value reaches observers if several are
 * posted before dispatch.
 */
package com.drabelio.android.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drabelio.android.repository.model.UserRankingModel

class FriendSharedViewModel : ViewModel() {
    val deletedFriendLiveData: MutableLiveData<UserRankingModel> = MutableLiveData()
    val userLongPressedLiveData: MutableLiveData<UserRankingModel> = MutableLiveData()
    val userClickPressedLiveData: MutableLiveData<UserRankingModel> = MutableLiveData()

    fun onFriendRemoved(deletedFriend: UserRankingModel) {
        deletedFriendLiveData.postValue(deletedFriend)
    }

    fun onUserLongPressed(user: UserRankingModel) {
        userLongPressedLiveData.postValue(user)
    }

    fun onUserClickPressed(user: UserRankingModel) {
        userClickPressedLiveData.postValue(user)
    }
}
