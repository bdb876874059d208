/*
 * Loads app update news from the settings repository and publishes the list through LiveData.
 * initViewModel starts the fetch and the stored callback posts the result. Marking an item as read
 * goes straight to the repository without a callback.
 */
package com.drabelio.android.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.appSettings.AppSettingsRepository
import com.drabelio.android.repository.model.UpdateNewModel
import javax.inject.Inject

class AppUpdateNewsViewModel @Inject constructor(
    private val appSettingsRepository: AppSettingsRepository
) : ViewModel() {

    val updateNewsLiveData = MutableLiveData<List<UpdateNewModel>>()

    /**
     * Kept as a field so every fetch reuses the same callback instance.
     */
    private val updateCallback = object: RepositoryCallback<List<UpdateNewModel>, Exception> {
        // Only delegates to the interface's own onError, so a failure posts nothing to
        // updateNewsLiveData.
        override fun onError(error: Exception) {
            super.onError(error)
        }

        override fun onSuccess(result: List<UpdateNewModel>) = updateNewsLiveData.postValue(result)
    }

    fun initViewModel() = getUpdateNews()

    private fun getUpdateNews() =
        appSettingsRepository.getAppUpdatesNews(updateCallback)

    fun markUpdateNewAsRead(updateId: Long) =
        appSettingsRepository.markAppUpdateNewAsRead(updateId)
}
