/*
 * Sends a friend request for a given id and exposes the outcome through LiveData for a screen to
 * observe. init raises the loading flag and lowers it on either result. A non-null user goes to
 * friendLiveData. Errors are routed so that an already-existing friendship delivers the server's
 * message for an avatar-style error, while every other failure delivers a string resource id.
 */
package com.drabelio.android.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drabelio.android.R
import com.drabelio.android.api.ApiErrorUtils.ErrorInfo
import com.drabelio.android.api.ApiException
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.user.RemoteUserRepository
import javax.inject.Inject

class AddFriendViewModel @Inject constructor(
        private val userRepository: RemoteUserRepository
) : ViewModel() {

    val friendLiveData: MutableLiveData<UserModel> = MutableLiveData()
    /**
     * postValue is used throughout, so the repository callbacks may run off the main thread.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val errorWithUserAvatarLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Carries string resource ids, not text.
     */
    val errorLiveData: MutableLiveData<Int> = MutableLiveData()

    fun init(friendId: String) {
        loadingLiveData.postValue(true)
        userRepository.addFriend(friendId, object : RepositoryCallback<UserModel, Exception> {
            override fun onSuccess(result: UserModel?) {
                loadingLiveData.postValue(false)
                // A null result posts nothing beyond the loading flag, so the observer sees
                // loading end with no friend and no error.
                result?.let { friendLiveData.postValue(result) }
            }

            override fun onError(error: Exception) {
                loadingLiveData.postValue(false)
                setupException(error)
            }
        })
    }

    private fun setupException(error: Exception) {
        // Only an ApiException carries errorInfo, so any other exception falls straight to the
        // generic message.
        when (error) {
            is ApiException -> handleApiException(error)
            else -> errorLiveData.postValue(GENERIC_ERROR)
        }
    }

    private fun handleApiException(error: ApiException) {
        when (error.errorInfo) {
            ErrorInfo.FRIENDSHIP_ALREADY_DONE -> showErrorWithUserAvatar(error)
            else -> showCommonApiError(error)
        }
    }

    private fun showCommonApiError(error: ApiException) {
        val errorMessageRid = when (error.errorInfo) {
            ErrorInfo.FRIENDS_LIMIT_ERROR -> GENERIC_ERROR
            else -> GENERIC_ERROR
        }
        errorLiveData.postValue(errorMessageRid)
    }

    private fun showErrorWithUserAvatar(error: ApiException) {
        // Passes the server text through as is rather than a resource id.
        errorWithUserAvatarLiveData.postValue(error.serverMessage)
    }

    companion object {
        const val SHOW = true
        const val HIDE = false

        const val FRIENDSHIP_ALREADY_DONE = R.string.friendship_already_done
        const val GENERIC_ERROR = R.string.add_friend_generic_error
    }
}
