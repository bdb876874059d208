/*
 * Serves as a shared channel for the duel-creation screens: each method posts its argument into a
 * matching LiveData for observers to read. postValue hands the value to the main thread, so
 * callers may use any thread, and if several posts reach one LiveData before dispatch, observers
 * see only the last.
 */
package com.drabelio.android.viewModel.duel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drabelio.android.repository.model.SuggestedUsersModel
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.model.UserRankingModel

class CreateDuelSharedViewModel : ViewModel() {

    val userSelectedLiveData = MutableLiveData<UserRankingModel>()
    val betSelectedLiveData = MutableLiveData<String>()
    val suggestedUsersLiveData = MutableLiveData<SuggestedUsersModel>()
    val createDuelLiveData = MutableLiveData<Boolean>()
    val maxPointsLiveData = MutableLiveData<Int>()
    val meUserLiveData = MutableLiveData<UserModel>()

    fun onUserSelected(user: UserRankingModel){
        userSelectedLiveData.postValue(user)
    }

    fun onSuggestedUsersReady(suggestedUsersModel: SuggestedUsersModel?){
        // A null model is dropped, so observers keep whatever value was posted before.
        suggestedUsersModel?.let {
            suggestedUsersLiveData.postValue(it)
        }
    }

    fun onBetSelected(bet: String){
        betSelectedLiveData.postValue(bet)
    }

    fun onCreateDuelPressed(){
        createDuelLiveData.postValue(true)
    }

    fun setMaxPoints(maxPoints:Int){
        maxPointsLiveData.postValue(maxPoints)
    }

    fun setMeUser(userModel: UserModel){
        meUserLiveData.postValue(userModel)
    }
}
