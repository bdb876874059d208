/*
 * Loads a tournament's play-off list through the repository and publishes it as LiveData for
 * observers; nothing loads until init is called.
 */
package com.drabelio.android.viewModel.tournament

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.playoffs.PlayOffModel
import com.drabelio.android.repository.tournament.TournamentRepository

import javax.inject.Inject

class PlayOffsViewModel @Inject constructor(
    private val tournamentRepository: TournamentRepository
) : ViewModel() {

    val playOffsLiveData: MutableLiveData<List<PlayOffModel>> = MutableLiveData()

    private val playOffsCallback = object : RepositoryCallback<List<PlayOffModel>, Exception> {
        override fun onSuccess(result: List<PlayOffModel>) {
            // postValue accepts the result from any thread and delivers it to observers on the
            // main thread.
            playOffsLiveData.postValue(result)
        }

        override fun onError(error: Exception) {
            super.onError(error)
        }
    }

    fun init(idTournament: Long) {
        // The numeric id is passed as its decimal string, and each call starts a new request with
        // the same callback.
        tournamentRepository.getTournamentPlayOffs(idTournament.toString(), playOffsCallback)
    }
}
