/*
 * Loads the user's duels for the current or previous week and handles accepting a duel, which may
 * first require the user to make a prediction. Both loads share one callback that turns the
 * week-keyed map into printable items, passing the withLastWeekItem flag set by whichever load
 * started last. Accepting keeps the duel in duelToAccept across the optional prediction step so
 * onPredictionDone can finish it.
 */
package com.drabelio.android.viewModel.duel

import androidx.lifecycle.MutableLiveData

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.duel.DuelRepository
import com.drabelio.android.repository.model.DuelModel
import com.drabelio.android.ui.recycler.PrintableItem
import com.drabelio.android.utils.DuelListUtils

import javax.inject.Inject

class DuelsViewModel @Inject constructor(private val duelRepository: DuelRepository) {

    /**
     * Read when a load's response arrives, not when it was requested, so it reflects the most
     * recent init or showLastWeekDuels call.
     */
    private var withLastWeekItem: Boolean = true
    private var duelToAccept: DuelModel? = null

    val duelsLiveData = MutableLiveData<List<PrintableItem>>()
    val shouldMakePredictionLiveData = MutableLiveData<Long>()
    val duelAcceptedLiveData = MutableLiveData<DuelModel>()
    val showNoResultsLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

    fun init() {
        this.withLastWeekItem = true
        duelRepository.getDuels("CURRENT_WEEK", callback = duelsCallback)
    }

    fun showLastWeekDuels() {
        this.withLastWeekItem = false
        duelRepository.getDuels("LAST_WEEK", callback = duelsCallback)
    }

    private val duelsCallback: RepositoryCallback<Map<Int, List<DuelModel>>, Exception> =
        object : RepositoryCallback<Map<Int, List<DuelModel>>, Exception> {
            override fun onSuccess(result: Map<Int, List<DuelModel>>) {
                val printableList = DuelListUtils.getPrintableList(result, withLastWeekItem)
                checkForNoResultsFoundsVisibility(result)
                duelsLiveData.postValue(printableList)
            }

            override fun onError(error: Exception) {
                errorLiveData.postValue(true)
            }
        }

    private fun checkForNoResultsFoundsVisibility(result: Map<Int, List<DuelModel>>) {
        // An empty map posts true; any entry, even one holding an empty list, posts false.
        if (result.isEmpty()) {
            showNoResultsLiveData.postValue(true)
        } else {
            showNoResultsLiveData.postValue(false)
        }
    }

    fun onAcceptDuel(duel: DuelModel) {
        duelToAccept = duel
        // When the challenged user is the current user and has no prediction yet, the challenger's
        // match id is posted so the UI can ask for one, and acceptance waits for onPredictionDone.
        if (shouldMakePrediction(duel)) {
            shouldMakePredictionLiveData.postValue(duel.challengerUserPrediction.idMatch)
        } else {
            acceptDuel()
        }
    }

    private fun shouldMakePrediction(duel: DuelModel): Boolean {
        return duel.challengedUser.itsMe && duel.challengedUserPrediction == null
    }

    fun onPredictionDone() {
        acceptDuel()
    }

    private fun acceptDuel() {
        duelToAccept?.let {
            duelRepository.acceptDuel(it.idDuel, acceptDuelCallback)
        }
    }

    private val acceptDuelCallback = object : RepositoryCallback<Unit, Exception> {
        override fun onSuccess(result: Unit) {
            // Posts whatever duelToAccept holds when the response arrives.
            duelAcceptedLiveData.postValue(duelToAccept)
        }

        override fun onError(error: Exception) {
            errorLiveData.postValue(true)
        }

    }
}
