/*
 * Fetches the current user's code from the remote user repository and publishes either the code or
 * the error text through two LiveData fields.
 */
package com.drabelio.android.viewModel.prediction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.UserCodeModel
import com.drabelio.android.repository.user.RemoteUserRepository
import javax.inject.Inject

class ShareUserCodeViewModel @Inject constructor(private val userRepository: RemoteUserRepository) : ViewModel() {

    val userCodeLiveData = MutableLiveData<UserCodeModel>()
    val errorLiveData = MutableLiveData<String>()

    fun init() {
        // Each call to init starts a new request, and postValue lets the callback run on any
        // thread.
        userRepository.getUserCode(object : RepositoryCallback<UserCodeModel, Exception> {
            override fun onSuccess(userCode: UserCodeModel) {
                userCodeLiveData.postValue(userCode)
            }

            override fun onError(error: Exception) {
                errorLiveData.postValue(error.toString())
            }
        })
    }

}
