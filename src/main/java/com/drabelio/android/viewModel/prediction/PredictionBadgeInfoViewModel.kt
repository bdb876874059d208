/*
 * Fetches the user's prediction counts, passes them to PredictionBadgeInfoFactory and posts the
 * resulting title, subtitle and body resources, plus a fixed link resource, through LiveData.
 * Nothing is requested until init is called. If the count request fails, onError only defers to
 * the default handler, so every LiveData stays unset.
 */
package com.drabelio.android.viewModel.prediction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drabelio.android.R
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.user.RemoteUserRepository
import com.drabelio.android.viewModel.prediction.util.PredictionBadgeInfoFactory
import com.drabelio.android.viewModel.prediction.util.PredictionBadgeInfoFactory.PredictionBadgeInfo

import javax.inject.Inject

import kotlin.Pair

class PredictionBadgeInfoViewModel @Inject constructor(private val userRepository: RemoteUserRepository) : ViewModel() {

    val titleLiveData = MutableLiveData<Int>()
    val subtitleLiveData = MutableLiveData<Pair<Int, Int?>>()
    val bodyLiveData = MutableLiveData<Pair<Int, Int?>>()

    val linkLiveData = MutableLiveData<Int>()

    private lateinit var predictionInfo: PredictionBadgeInfo
    /**
     * Holds (0, 0) until the count request succeeds; its first and second values are passed to the
     * factory in that order.
     */
    var predictionsPendingAndTotal: Pair<Int, Int> = Pair(DEF_VALUE, DEF_VALUE)

    fun init() {
        getPendingPredictionsAndSetupInfo()
    }

    private fun getPendingPredictionsAndSetupInfo() {
        userRepository.getUserPredictionsCount(object : RepositoryCallback<Pair<Int, Int>, Exception> {
            override fun onError(error: Exception) {
                super.onError(error)
            }

            override fun onSuccess(result: Pair<Int, Int>) {
                predictionsPendingAndTotal = result
                setupAllInfo()
            }
        })
    }

    /**
     * The factory step must run first, because the setup calls after it read predictionInfo, which
     * is lateinit and throws if read before it is assigned.
     */
    private fun setupAllInfo() {
        setupPredictionInfoFactory()
        setupTitle()
        setupSubtitle()
        setupBody()
        setupLink()
    }

    private fun setupPredictionInfoFactory() {
        val factory = PredictionBadgeInfoFactory(predictionsPendingAndTotal.first, predictionsPendingAndTotal.second)
        predictionInfo = factory.getPredictionBadgeInfo()
    }

    private fun setupTitle() {
        titleLiveData.postValue(predictionInfo.title)
    }

    private fun setupSubtitle() {
        subtitleLiveData.postValue(predictionInfo.subtitle)
    }

    private fun setupBody() {
        bodyLiveData.postValue(predictionInfo.body)
    }

    private fun setupLink() {
        linkLiveData.postValue(LINK_RESOURCE)
    }

    companion object {
        private const val DEF_VALUE = 0
        private const val LINK_RESOURCE = R.string.how_to_play
    }

}
