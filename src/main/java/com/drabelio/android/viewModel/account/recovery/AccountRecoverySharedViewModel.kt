/*
 * onEmailAdded and onCodeAdded each post their argument to the matching LiveData, so every
 * observer holding this shared instance receives the entered email and code.
 */
package com.drabelio.android.viewModel.account.recovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AccountRecoverySharedViewModel : ViewModel() {

    val emailAddedLiveData: MutableLiveData<String> = MutableLiveData()
    val codeAddedLiveData: MutableLiveData<String> = MutableLiveData()

    fun onEmailAdded(email: String) {
        emailAddedLiveData.postValue(email)
    }

    fun onCodeAdded(code: String) {
        codeAddedLiveData.postValue(code)
    }

}
