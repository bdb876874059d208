/*
 * Loads a user's pending predictions grouped by tournament and flattens them into one list of
 * printable items for a recycler, exposing the list, loading, empty state and error through
 * LiveData. init starts a remote load; as a lifecycle observer, the ViewModel then reloads from
 * local storage on each resume that follows a pause. Both loads share one callback, so both feed
 * the same LiveData.
 */
package com.drabelio.android.viewModel.prediction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.drabelio.android.R
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.MatchModel
import com.drabelio.android.repository.model.TournamentInfoModel
import com.drabelio.android.repository.prediction.PredictionRepository
import com.drabelio.android.ui.recycler.model.PendingPredictionInfo
import com.drabelio.android.ui.recycler.model.PendingPredictionSectionFooter
import com.drabelio.android.ui.recycler.pendingMatches.PendingMatchesPrintableItem

import javax.inject.Inject

class PendingPredictionsViewModel @Inject constructor(private val predictionRepository: PredictionRepository) :
    ViewModel(), LifecycleObserver {

    val matchesLiveData = MutableLiveData<List<PendingMatchesPrintableItem>>()
    val errorLiveData = MutableLiveData<Int>()
    val noResultsLiveData = MutableLiveData<Boolean>()
    val loadingVisibilityLiveData = MutableLiveData<Boolean>()


    /**
     * Stays false until the first pause and is never reset, so the first resume, which follows
     * init's own load, is skipped and every later resume triggers a local reload.
     */
    private var hasBeenPaused = false

    private val pendingPredictionsCallback =
        object : RepositoryCallback<Map<TournamentInfoModel, List<MatchModel>>, Exception> {

            override fun onError(error: Exception) {
                loadingVisibilityLiveData.postValue(HIDE)
                noResultsLiveData.postValue(HIDE)
                errorLiveData.postValue(GENERIC_ERROR)
            }

            // Items are laid out per key in the map's iteration order: the tournament, its
            // matches, then a footer. For example, two tournaments with three matches each give 2
            // × (1 + 3 + 1) = 10 items, plus the leading info row for 11.
            override fun onSuccess(result: Map<TournamentInfoModel, List<MatchModel>>) {
                val listToShow = mutableListOf<PendingMatchesPrintableItem>()
                loadingVisibilityLiveData.postValue(HIDE)
                for (tournamentInfo in result.keys) {
                    listToShow.add(tournamentInfo)
                    result[tournamentInfo]?.let {
                        listToShow.addAll(it)
                    }
                    listToShow.add(PendingPredictionSectionFooter())
                }

                // Only an empty map leads here, because a tournament with no matches still adds
                // itself and a footer; the empty list is still posted below.
                if (listToShow.isEmpty()) { //No matches for this user
                    noResultsLiveData.postValue(SHOW)
                } else {
                    listToShow.add(0, PendingPredictionInfo())
                }

                matchesLiveData.postValue(listToShow)
            }
        }

    fun init() {
        loadingVisibilityLiveData.postValue(SHOW)
        predictionRepository.getPendingPredictions(pendingPredictionsCallback)
    }

    /**
     * Unlike init, this reload does not post SHOW to the loading indicator before querying.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResumed() {
        if (hasBeenPaused) {
            predictionRepository.getLocalPendingPredictions(pendingPredictionsCallback)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPaused() {
        hasBeenPaused = true
    }

    companion object {
        const val HIDE = false
        const val SHOW = true
        const val GENERIC_ERROR = R.string.generic_error
    }
}
