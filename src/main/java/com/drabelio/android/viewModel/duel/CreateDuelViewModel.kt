/*
 * Drives creating a duel against a chosen user for a given match and prediction. init stores the
 * ids and loads the current user, and only when that user arrives does it request suggested users
 * for the match, so idMatch is set before getSuggestedUsers reads it. The chosen user and bet are
 * set separately, and onCreateDuel sends a request only when all four values are present. Results
 * reach the UI through the LiveData fields, and every failure is reduced to true on errorLiveData.
 */
package com.drabelio.android.viewModel.duel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drabelio.android.api.entityModel.DuelParams
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.duel.DuelRepository
import com.drabelio.android.repository.model.SuggestedUsersModel
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.user.RemoteUserRepository

import javax.inject.Inject

class CreateDuelViewModel @Inject constructor(private val duelRepository: DuelRepository, private val userRepository: RemoteUserRepository) : ViewModel() {

    private var idPrediction: Long? = null
    private var idMatch: Long? = null
    private var userSelectedId: String? = null
    private var betSelected: String? = null
    private lateinit var meUser: UserModel

    val suggestedUsersLiveData = MutableLiveData<SuggestedUsersModel>()
    val duelCreatedLiveData = MutableLiveData<Unit>()
    val meUserLiveData = MutableLiveData<UserModel>()
    val errorLiveData = MutableLiveData<Boolean>()

    fun init(uuid: String, idPrediction: Long, idMatch: Long) {
        this.idPrediction = idPrediction
        this.idMatch = idMatch
        getMeUser(uuid)
    }

    private fun getMeUser(uuid: String) {
        userRepository.getUserFromLocalWithFallback(uuid, meUserCallback)
    }

    private fun getSuggestedUsers() {
        duelRepository.getSuggestedUsers(idMatch!!, suggestedUsersCallback)
    }

    fun onCreateDuel() {
        // With any value missing, the press does nothing: no request is sent and no error is
        // posted.
        if (canCreateDuel()) {
            duelRepository.createDuel(createDuelParams(), createDuelCallback)
        }
    }

    private fun canCreateDuel(): Boolean {
        return userSelectedId != null && betSelected != null && idPrediction != null && idMatch != null
    }

    private fun createDuelParams(): DuelParams {
        // The non-null assertions hold because canCreateDuel checked each of these fields just
        // before; idPrediction is checked but not passed.
        return DuelParams(idMatch!!,userSelectedId!!, betSelected!!)
    }

    fun setUserSelected(userId: String) {
        this.userSelectedId = userId
    }

    fun setBet(bet: String) {
        this.betSelected = bet
    }

    private val createDuelCallback = object: RepositoryCallback<Unit, Exception> {
        override fun onSuccess(result: Unit) {
            // Posts Unit, so observers get a payload-free event once the duel exists.
            duelCreatedLiveData.postValue(result)
        }

        override fun onError(error: Exception) {
            errorLiveData.postValue(true)
        }

    }

    private val suggestedUsersCallback = object: RepositoryCallback<SuggestedUsersModel, Exception> {
        override fun onSuccess(result: SuggestedUsersModel) {
            suggestedUsersLiveData.postValue(result)
        }

        override fun onError(error: Exception) {
            errorLiveData.postValue(true)
        }

    }

    private val meUserCallback = object: RepositoryCallback<UserModel, Exception> {
        override fun onSuccess(result: UserModel?) {
            // A null user is ignored: nothing is posted, suggested users are never requested and
            // errorLiveData stays untouched.
            result?.let {
                meUser = it
                meUserLiveData.postValue(meUser)
                getSuggestedUsers()
            }

        }

        override fun onError(error: Exception) {
            // Sets errorLiveData when the current user fails to load, then runs the interface's
            // own default.
            errorLiveData.postValue(true)
            super.onError(error)
        }

    }
}
