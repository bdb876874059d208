/*
 * Loads prediction rankings for three filters (current week, last week and global) and posts each
 * to its own LiveData, and also handles taps on ranking rows. A long press on a deletable user
 * asks the UI for a confirmation dialog, and deleteFriend then removes that friend through the
 * user repository. A tap on another user opens their public profile only when the locally stored
 * user is a subscriber; otherwise the UI is asked to show subscription products.
 */
package com.drabelio.android.viewModel.prediction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.PredictionRankingModel
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.model.UserRankingModel
import com.drabelio.android.repository.prediction.PredictionRepository
import com.drabelio.android.repository.user.RemoteUserRepository
import com.drabelio.android.ui.recycler.prediction.RankingPrintableItem
import com.drabelio.android.utils.PredictionRankingUtils

import javax.inject.Inject

class PredictionRankingViewModel @Inject constructor(
    private val predictionRepository: PredictionRepository,
    private val userRepository: RemoteUserRepository
) :
    ViewModel() {

    val currentWeekLiveData = MutableLiveData<List<RankingPrintableItem>>()
    val globalRankingLiveData = MutableLiveData<List<RankingPrintableItem>>()
    val lastWeekRankingLiveData = MutableLiveData<List<RankingPrintableItem>>()
    val loadingVisibilityLiveData = MutableLiveData<Boolean>()
    val showPublicProfileLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<String>()
    val noResultsLiveData = MutableLiveData<Boolean>()
    val deletedFriendLiveData = MutableLiveData<UserRankingModel>()
    val dialogLiveData = MutableLiveData<UserRankingModel>()
    val showSubsProductsLiveData = MutableLiveData<Boolean>()

    /**
     * Sent to the repository as the ranking filter. Each init method sets it before calling
     * setupRanking, which reads it once for the request and again when the response arrives.
     */
    var currentFilter = "CURRENT_WEEK"

    fun initCurrentWeek() {
        currentFilter = "CURRENT_WEEK"
        setupRanking({ currentWeekLiveData.postValue(it) })
    }

    fun initLastWeek() {
        currentFilter = "LAST_WEEK"
        setupRanking({ lastWeekRankingLiveData.postValue(it) })
    }

    fun initGlobal() {
        currentFilter = "GLOBAL"
        setupRanking({ globalRankingLiveData.postValue(it) })
    }

    /**
     * The caller passes the function that posts to its own LiveData, so all three filters share
     * this request and result handling.
     */
    private fun setupRanking(postValueCall: (List<RankingPrintableItem>) -> Unit) {
        predictionRepository.getRankingForUser(currentFilter, object :
            RepositoryCallback<PredictionRankingModel, Exception> {
            override fun onSuccess(result: PredictionRankingModel) {
                // Footer rows are requested for the current and last week, but not for the global
                // ranking.
                val showFooter = currentFilter != "GLOBAL"
                val resultToPost = PredictionRankingUtils.getCompletedRankedList(result, showFooter)
                // When both the all and friends lists are empty, nothing is posted, neither to the
                // ranking LiveData nor to noResultsLiveData.
                if (result.all.isNotEmpty() || result.friends.isNotEmpty()) {
                    noResultsLiveData.postValue(HIDE)
                    postValueCall.invoke(resultToPost)
                }
            }

            override fun onError(error: Exception) {
                errorLiveData.postValue(error.message)
            }
        })
    }


    fun onUserItemLongPressed(user: UserRankingModel) {
        if (user.canBeDeleted)
            dialogLiveData.postValue(user)
    }

    /**
     * On success the removed friend is posted so the UI can drop its row; a failure only reaches
     * the default onError and posts nothing.
     */
    fun deleteFriend(friend: UserRankingModel) {
        userRepository.deleteFriend(friend.uuid, object : RepositoryCallback<Unit, Exception> {
            override fun onError(error: Exception) {
                super.onError(error)
            }

            override fun onSuccess(result: Unit) {
                deletedFriendLiveData.postValue(friend)
            }
        })
    }

    /**
     * The user's own row never starts the subscription check. The profile is identified by id,
     * while deletion uses uuid.
     */
    fun onUserClickPressed(user: UserRankingModel) {
        if (!user.itsMe) {
            checkIfCanOpenPublicProfile(user.id)
        }
    }

    private fun checkIfCanOpenPublicProfile(publicUserId: String) {
        userRepository.getUserFromLocal(object : RepositoryCallback<UserModel, Exception> {
            override fun onError(error: Exception) {
                super.onError(error)
            }

            // A null local user ends the flow without posting to any LiveData.
            override fun onSuccess(result: UserModel?) {
                result?.let {
                    openPublicProfileIfIamSubsOrShowProducts(it, publicUserId)
                }
            }
        })
    }

    private fun openPublicProfileIfIamSubsOrShowProducts(user: UserModel, publicUserId: String) {
        if (user.isSubscriber) {
            showPublicProfileLiveData.postValue(publicUserId)
        } else {
            showSubsProductsLiveData.postValue(true)
        }
    }

    companion object {
        const val HIDE = false
        const val SHOW = true
        private const val MIN_SIZE = 2
    }
}
