/*
 * Drives a screen that shows a user's predictions for the current and next week, either for the
 * signed-in user or for a public profile. The init methods set isPublicUser and then start two
 * independent loads, one for the user and one for the predictions. Their callbacks post to
 * LiveData, and the user result is routed by isPublicUser to subscription help or to public
 * profile data. Click, long-click and delete actions are allowed only for the user's own
 * predictions. Deletion reloads the local list, and resume refreshes the list after a pause once
 * the ViewModel is registered as a lifecycle observer.
 */
package com.drabelio.android.viewModel.prediction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.drabelio.android.R
import com.drabelio.android.api.ApiErrorUtils
import com.drabelio.android.api.ApiException
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.model.UserPredictionsModel
import com.drabelio.android.repository.prediction.PredictionRepository
import com.drabelio.android.repository.prediction.PublicPredictionRepository
import com.drabelio.android.repository.user.PublicUserRepository
import com.drabelio.android.repository.user.RemoteUserRepository
import com.drabelio.android.ui.recycler.prediction.userPrediction.UserPredictionsPrintableItem
import com.drabelio.android.utils.UserPredictionsUtils
import javax.inject.Inject

class UserPredictionsViewModel @Inject constructor(private val predictionRepository: PredictionRepository,
                                                   private val publicUserRepository: PublicUserRepository,
                                                   private val publicPredictionRepository: PublicPredictionRepository,
                                                   private val userRepository: RemoteUserRepository)
    : ViewModel(), LifecycleObserver {

    val userLiveData = MutableLiveData<UserModel>()
    val subscriptionLiveData = MutableLiveData<Boolean>()
    val helpInfoLiveData = MutableLiveData<Int>()
    val predictionListLiveData = MutableLiveData<List<UserPredictionsPrintableItem>>()
    val loadingVisibilityLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()
    val noResultsLiveData = MutableLiveData<Boolean>()
    val openPredictionLiveData = MutableLiveData<PredictionModel>()
    val openPredictionDialogLiveData = MutableLiveData<Pair<Int, PredictionModel>>()
    val showSubsProductsLiveData = MutableLiveData<Boolean>()

    /**
     * This field is set only by userCallback, so it stays uninitialized until a non-null user
     * arrives.
     */
    private lateinit var userModel: UserModel
    private var isPublicUser = false
    /**
     * This flag keeps the first resume after init from reloading a list that is already being
     * fetched.
     */
    private var hasBeenPaused = false

    companion object {
        const val SHOW = true
        const val HIDE = false
        /**
         * This value is the first element of openPredictionDialogLiveData's pair and tells the
         * view which dialog to open.
         */
        const val PREDICTION_MENU_DIALOG_TYPE = 1
        const val DELETE_CONFIRMATION_DIALOG_TYPE = 2
        @JvmField
        val SUBS_INFO = R.string.subs_help_text
        @JvmField
        val NON_SUBS_INFO = R.string.non_subs_help_text
    }

    private val userCallback = object : RepositoryCallback<UserModel, Exception> {
        override fun onSuccess(user: UserModel?) {
            // A null user is ignored, so the user LiveData fields are not updated and
            // deletePressed stays a no-op.
            user?.let {
                userModel = it
                handleUserResponse()
            }
        }

        override fun onError(error: Exception) {
            errorLiveData.postValue(error.toString())
        }

    }

    private val predictionsCallback = object : RepositoryCallback<UserPredictionsModel, Exception> {
        override fun onSuccess(response: UserPredictionsModel) {
            loadingVisibilityLiveData.postValue(HIDE)
            val predictionList = UserPredictionsUtils.formatPredictionList(response)
            predictionListLiveData.postValue(predictionList)
            if (predictionList.isNotEmpty()) {
                noResultsLiveData.postValue(HIDE)
            }
        }

        override fun onError(error: Exception) {
            loadingVisibilityLiveData.postValue(HIDE)
            errorLiveData.postValue(error.toString())
        }

    }

    /**
     * On success the list is re-read from the local store through predictionsCallback, so it
     * refreshes without a network call.
     */
    private val deleteCallback = object : RepositoryCallback<Unit, Exception> {
        override fun onSuccess(response: Unit) {
            predictionRepository.getCurrentAndNextWeekPredictionsFromLocal(predictionsCallback)
        }

        override fun onError(error: Exception) {
            // Only an ApiException carrying NON_SUBS_ERROR gets a response, which prompts the
            // subscription products; any other error posts nothing.
            if (error is ApiException && error.errorInfo == ApiErrorUtils.ErrorInfo.NON_SUBS_ERROR) {
                showSubsProductsLiveData.postValue(true)
            }
        }

    }

    fun init(idUser: String) {
        // The flag is set before the requests start, so handleUserResponse picks the right branch
        // when userCallback returns.
        isPublicUser = false
        loadingVisibilityLiveData.postValue(SHOW)
        userRepository.getUserFromLocal(userCallback)
        predictionRepository.getCurrentAndNextWeekPredictions(idUser, predictionsCallback)
    }

    /**
     * Unlike init, this method does not post SHOW, although predictionsCallback still posts HIDE
     * when it finishes.
     */
    fun initWithPublicUser(idUser: String) {
        isPublicUser = true
        publicUserRepository.getUser(idUser, userCallback)
        publicPredictionRepository.getCurrentAndNextWeekPredictions(idUser, predictionsCallback)
    }

    private fun handleUserResponse() {
        if (isPublicUser) {
            handlePublicUser()
        } else {
            handleMeUser()
        }
    }

    private fun handleMeUser() {
        postSubsInfo()
    }

    private fun postSubsInfo() {
        if (userModel.isSubscriber) {
            helpInfoLiveData.postValue(SUBS_INFO)
        } else {
            // Only non-subscribers get true here, while public profiles get false from
            // handlePublicUser.
            subscriptionLiveData.postValue(true)
            helpInfoLiveData.postValue(NON_SUBS_INFO)
        }
    }

    private fun handlePublicUser() {
        // Only a public profile posts its UserModel to userLiveData; the signed-in user's model
        // stays private.
        subscriptionLiveData.postValue(false)
        userLiveData.postValue(userModel)
    }

    fun onItemClick(prediction: PredictionModel) {
        // Public profiles are read-only, and the user's own predictions open only while they can
        // still be edited.
        if (!isPublicUser && canEditPrediction(prediction)) {
            openPredictionLiveData.postValue(prediction)
        }
    }

    fun onItemLongClick(prediction: PredictionModel) {
        if (!isPublicUser && canEditPrediction(prediction)) {
            openPredictionDialogLiveData.postValue(Pair(PREDICTION_MENU_DIALOG_TYPE, prediction))
        }
    }

    private fun canEditPrediction(prediction: PredictionModel): Boolean {
        // A prediction counts as editable only when its match state equals 0, and a null match
        // throws through !!.
        return prediction.match!!.state == 0
    }

    fun deletePressed(prediction: PredictionModel) {
        // This guard makes the call a no-op until userCallback has delivered a user.
        if (!::userModel.isInitialized) return
        if (userModel.isSubscriber) {
            openPredictionDialogLiveData.postValue(Pair(DELETE_CONFIRMATION_DIALOG_TYPE, prediction))
        } else {
            showSubsProductsLiveData.postValue(true)
        }
    }

    fun deletePrediction(prediction: PredictionModel) {
        // This method expects userModel to be loaded, as it is after deletePressed opened the
        // confirmation dialog. A null uuid or idMatch throws through !!.
        predictionRepository.deletePrediction(userModel.uuid!!, prediction.idMatch!!, deleteCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResumed() {
        // The list reloads only after a pause and only for the signed-in user, while public
        // profiles keep their first result.
        if (hasBeenPaused && !isPublicUser) {
            predictionRepository.getCurrentAndNextWeekPredictionsFromLocal(predictionsCallback)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPaused() {
        hasBeenPaused = true
    }

}
