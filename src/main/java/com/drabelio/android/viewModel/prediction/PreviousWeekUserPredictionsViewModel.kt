/*
 * Loads one user's predictions from the previous week and publishes the loading, result, empty and
 * error states as LiveData. The user can be the signed-in account through init or a public profile
 * through initWithPublicUser. Both entry points raise the loading flag and hand the same callback
 * to their repository, and the callback clears that flag on success and on error.
 */
package com.drabelio.android.viewModel.prediction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.repository.prediction.PredictionRepository
import com.drabelio.android.repository.prediction.PublicPredictionRepository
import com.drabelio.android.ui.recycler.prediction.userPrediction.UserPredictionsPrintableItem
import javax.inject.Inject

class PreviousWeekUserPredictionsViewModel @Inject constructor(private val predictionRepository: PredictionRepository,
                                                               private val publicPredictionRepository: PublicPredictionRepository)
    : ViewModel() {

    val predictionListLiveData = MutableLiveData<List<UserPredictionsPrintableItem>>()
    val loadingVisibilityLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()
    /**
     * Only HIDE is ever posted here, and only when the list is non-empty, so an empty result
     * leaves this value unchanged.
     */
    val noResultsLiveData = MutableLiveData<Boolean>()

    companion object {
        const val SHOW = true
        const val HIDE = false
        const val NO_SCROLL = -1
    }

    /**
     * This callback is shared by both entry points, so results from either repository update the
     * same LiveData fields.
     */
    private val callback: RepositoryCallback<List<PredictionModel>, Exception> = object : RepositoryCallback<List<PredictionModel>, Exception> {
        override fun onSuccess(result: List<PredictionModel>) {
            loadingVisibilityLiveData.postValue(HIDE)
            predictionListLiveData.postValue(result)
            if(result.isNotEmpty()) {
                noResultsLiveData.postValue(HIDE)
            }

        }

        override fun onError(error: Exception) {
            loadingVisibilityLiveData.postValue(HIDE)
            // The error is published as its toString() text, which includes the exception class
            // name.
            errorLiveData.postValue(error.toString())
        }

    }

    fun init(idUser: String) {
        loadingVisibilityLiveData.postValue(SHOW)
        predictionRepository.getPreviousWeekPredictions(idUser, callback)
    }

    fun initWithPublicUser(idUser: String) {
        loadingVisibilityLiveData.postValue(SHOW)
        publicPredictionRepository.getPreviousWeekPredictions(idUser, callback)
    }

}
