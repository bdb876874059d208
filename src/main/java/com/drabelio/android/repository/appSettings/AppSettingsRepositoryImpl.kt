/*
 * Serves app settings, update news, image uploads, showcase timing and email validation by
 * combining a remote and a local settings source. Each public method launches a coroutine on one
 * shared IO scope and reports through its RepositoryCallback, so results arrive after the call has
 * returned. Remote ApiResult values are handled the same way throughout: Success data is cached
 * locally or mapped before onSuccess, Error forwards its exception to onError, and a null result
 * invokes neither callback. Settings and update news are read locally first and fetched remotely
 * only when missing or, for news, after a new app version.
 */
package com.drabelio.android.repository.appSettings

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.UpdateEntity
import com.drabelio.android.dataSource.appSettings.AppSettingsDataSource
import com.drabelio.android.dataSource.prediction.PredictionCounterDataSource
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.AppModelMapper
import com.drabelio.android.repository.model.ImageModel
import com.drabelio.android.repository.model.UpdateNewModel
import com.drabelio.android.utils.ShowCasesUtils
import com.drabelio.android.utils.VersionUtils
import com.drabelio.annotations.Local
import com.drabelio.annotations.Remote
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppSettingsRepositoryImpl @Inject constructor(
    @Remote private val remoteAppSettingsDataSource: AppSettingsDataSource,
    @Local private val localAppSettingsDataSource: AppSettingsDataSource,
    private val counterDataSource: PredictionCounterDataSource,
    private val versionUtils: VersionUtils,
    private val showCasesUtils: ShowCasesUtils,
    private val mapper: AppModelMapper,
) : AppSettingsRepository {

    /**
     * Single scope on the IO dispatcher used by every public method, so each callback is invoked
     * from an IO-dispatcher coroutine rather than from the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun checkForAppSettings(callback: RepositoryCallback<Unit, Exception>) {
        scope.launch {
            val localSettings = getLocalDefaultPredictionCount()
            // Local settings count as present only when defaultPredictions is non-null; a stored
            // row whose defaultPredictions is null still triggers the remote fetch.
            localSettings?.let { callback.onSuccess(Unit) } ?: getRemoteDefaultPredictionsCount(callback)
        }
    }

    private suspend fun getLocalDefaultPredictionCount(): Int? =
        localAppSettingsDataSource.getLocalAppSettings()?.defaultPredictions

    /**
     * On success the prediction counter is reset to the server default before the settings are
     * cached locally, so the next checkForAppSettings finds them locally and skips the network; an
     * Error leaves both the counter and the cache untouched.
     */
    private suspend fun getRemoteDefaultPredictionsCount(callback: RepositoryCallback<Unit, Exception>) {
        remoteAppSettingsDataSource.getAppSettings()?.let { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    apiResult.data.let { appSettingsFromDatabase ->
                        counterDataSource.resetDefaultPredictionsCount(appSettingsFromDatabase.defaultPredictions)
                        localAppSettingsDataSource.saveAppSettings(appSettingsFromDatabase)
                    }
                    callback.onSuccess(Unit)
                }
                is ApiResult.Error -> callback.onError(apiResult.exception)
            }
        }
    }

    override fun getAppUpdatesNews(callback: RepositoryCallback<List<UpdateNewModel>, Exception>) {
        scope.launch {
            callCallbackOrGetUpdatesFromRemote(getLocalUpdateNews(), callback)
        }
    }

    private suspend fun getLocalUpdateNews(): List<UpdateEntity>? =
        localAppSettingsDataSource.getLocalUpdateNews()

    private suspend fun callCallbackOrGetUpdatesFromRemote(updatesList: List<UpdateEntity>?, callback: RepositoryCallback<List<UpdateNewModel>, Exception>) {
        // Cached news is refetched when absent or when versionUtils reports a new app version, so
        // an update replaces news saved under the previous version; otherwise the cached list is
        // returned with no network call.
        if (updatesList == null || versionUtils.isNewAppVersion()) {
            getRemoteUpdateNews(callback)
        } else {
            returnUpdateNewsWithReadMark(updatesList) { updateList ->
                callback.onSuccess(updateList)
            }
        }
    }

    private suspend fun getRemoteUpdateNews(callback: RepositoryCallback<List<UpdateNewModel>, Exception>) {
        remoteAppSettingsDataSource.getUpdateNews()?.let { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    val updateNewsEntities = apiResult.data
                    // Saved before mapping so that later calls can serve this list from the local
                    // source.
                    localAppSettingsDataSource.saveUpdateNews(updateNewsEntities)
                    returnUpdateNewsWithReadMark(updateNewsEntities) { updateList ->
                        callback.onSuccess(updateList)
                    }
                }
                is ApiResult.Error -> callback.onError(apiResult.exception)
            }
        }
    }

    /**
     * Read state is kept apart from the news list: read identifiers are fetched on every call and
     * merged by the mapper, so a markAppUpdateNewAsRead shows up on the next fetch even when the
     * news itself comes from cache.
     */
    private suspend fun returnUpdateNewsWithReadMark(updateNews: List<UpdateEntity>, action: (List<UpdateNewModel>) -> Unit) {
        localAppSettingsDataSource.getReadUpdatesIdentifiers().let { readUpdatesIdentifiers ->
            action.invoke(mapper.mapUpdateEntitiesWithReadMark(updateNews, readUpdatesIdentifiers))
        }
    }

    /**
     * Takes no callback, so the caller cannot tell when the mark has been stored.
     */
    override fun markAppUpdateNewAsRead(updateNewId: Long) {
        scope.launch {
            localAppSettingsDataSource.markUpdateNewAsRead(updateNewId)
        }
    }

    /**
     * The image path is passed unchanged to the remote source; success data is mapped to
     * ImageModel before it is returned.
     */
    override fun uploadImage(imagePath: String, callback: RepositoryCallback<ImageModel, Exception>) {
        scope.launch {
            remoteAppSettingsDataSource.uploadImage(imagePath)?.let {
                when (it) {
                    is ApiResult.Success -> {
                        callback.onSuccess(mapper.mapImageModel(it.data))
                    }
                    is ApiResult.Error -> {
                        callback.onError(it.exception)
                    }
                }
            }
        }
    }

    override fun shouldShowEmailShowcase(callback: RepositoryCallback<Boolean, Exception>) {
        scope.launch {
            // Never calls onError; the result comes entirely from showCasesUtils.
            callback.onSuccess(showCasesUtils.isTimeToShowEmailShowcase())
        }
    }

    override fun saveEmailShowcaseShown() {
        scope.launch {
            showCasesUtils.saveEmailShowcaseLastTimeShown()
        }
    }

    override fun getVersionForInAppReview(callback: RepositoryCallback<String, Exception>) {
        scope.launch {
            // Only checkForAppSettings in this class stores settings locally, so until it has
            // succeeded this getter and the two frequency getters below invoke no callback.
            localAppSettingsDataSource.getLocalAppSettings()?.let {
                callback.onSuccess(it.reviewVersion)
            }
        }
    }

    override fun getInterstitialAdsFrequency(callback: RepositoryCallback<Int, Exception>) {
        scope.launch {
            localAppSettingsDataSource.getLocalAppSettings()?.let {
                // A null frequency is reported as 0 instead of being left out.
                callback.onSuccess(it.interstitialFrequency ?: 0)
            }
        }
    }

    override fun getLandingInterstitialAdsFrequency(callback: RepositoryCallback<Int, Exception>) {
        scope.launch {
            localAppSettingsDataSource.getLocalAppSettings()?.let {
                callback.onSuccess(it.interstitialLanding ?: 0)
            }
        }
    }

    override fun validateEmail(email: String, callback: RepositoryCallback<Unit, Exception>) {
        scope.launch {
            // Both validation calls pass the remote result straight through with Unit data and
            // store nothing locally.
            remoteAppSettingsDataSource.validateEmail(email)?.let { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> callback.onSuccess(apiResult.data)
                    is ApiResult.Error -> callback.onError(apiResult.exception)
                }
            }
        }
    }

    override fun validateCode(email: String, code: String, callback: RepositoryCallback<Unit, Exception>) {
        scope.launch {
            remoteAppSettingsDataSource.validateCode(email, code)?.let { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> callback.onSuccess(apiResult.data)
                    is ApiResult.Error -> callback.onError(apiResult.exception)
                }
            }
        }
    }
}
