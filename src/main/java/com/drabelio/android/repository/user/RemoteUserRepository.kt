/*
 * Exposes user operations that each launch a coroutine on the IO dispatcher and report their
 * outcome through a RepositoryCallback instead of returning a value. Remote results come from
 * RemoteUserDataSource; on success the returned entity is usually saved through
 * LocalUserDataSource, then mapped to a UserModel with EntityMapper before the callback fires.
 * PredictionCounterDataSource is kept in line with the server: counters are overwritten from
 * fetched or created users and nudged up or down when friends are added or removed. Operations
 * that need the current user's uuid read it from the local cache first and fail with a bare
 * IOException when nothing is cached.
 */
package com.drabelio.android.repository.user

import android.content.SharedPreferences
import com.crashlytics.android.Crashlytics
import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.EmailParams
import com.drabelio.android.api.entityModel.ImageEntity
import com.drabelio.android.api.entityModel.UserEntity
import com.drabelio.android.app_services.TeamsAppService
import com.drabelio.android.dataSource.prediction.PredictionCounterDataSource
import com.drabelio.android.dataSource.user.LocalUserDataSource
import com.drabelio.android.dataSource.user.RemoteUserDataSource
import com.drabelio.android.dbGreenDao.DataBaseManager
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.EntityMapper
import com.drabelio.android.repository.model.UserCodeModel
import com.drabelio.android.repository.model.UserEditParams
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.utils.Utils
import com.drabelio.annotations.Default
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Repositorio de [UserModel] para los datos procedentes de la API (y cacheados, por lo que se podría consultar local).
 * La obntención de datos la delegamos en una implementación de [com.drabelio.android.dataSource.user.RemoteUserDataSource]
 */
class RemoteUserRepository @Inject constructor(
    private val remoteUserDataSource: RemoteUserDataSource,
    private val localUserDataSource: LocalUserDataSource,
    private val teamsAppService: TeamsAppService,
    @Default private val sharedPreferences: SharedPreferences,
    private val predictionCounterDataSource: PredictionCounterDataSource,
    private val mapper: EntityMapper,
    private val locale: Locale
) : UserRepository {

    /**
     * Shared by every method; each call launches its own coroutine, so calls run concurrently with
     * no ordering between them, and callbacks are invoked on IO dispatcher threads.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO
    )

    override fun getUser(
        id: String,
        onlyFromRemote: Boolean,
        callback: RepositoryCallback<UserModel, Exception>
    ) {
        // getUserFromLocal launches a separate coroutine and returns at once, so when
        // onlyFromRemote is false the callback can receive onSuccess twice (cached user, possibly
        // null, and the remote user), with no ordering enforced between the two.
        scope.launch {
            // Devolvemos primero de local
            if (!onlyFromRemote) getUserFromLocal(callback)

            when (val result = remoteUserDataSource.getUser(id)) {
                is ApiResult.Success -> {
                    // Counters are written before the user is saved and before onSuccess, so
                    // anything reacting to the callback already sees the server's counts.
                    setupUserPredictionCounters(result.data)
                    localUserDataSource.saveUser(result.data)
                    callback.onSuccess(mapper.mapUserEntity(result.data))
                }
                is ApiResult.Error -> callback.onError(result.exception)
            }
        }
    }

    override fun createUser(
        uuid: String,
        name: String,
        since: Long,
        idTeam: Int,
        firstTime: Boolean,
        callback: RepositoryCallback<UserModel, String>
    ) {
        scope.launch {
            when (val result =
                remoteUserDataSource.createOrUpdateUser(uuid, name, since, idTeam)) {
                is ApiResult.Success -> {
                    setupUserPredictionCounters(result.data)
                    localUserDataSource.saveUser(result.data)
                    // Runs only after the server accepted the user, inside the same coroutine; the
                    // team id is widened to Long for the subscription payload.
                    setupFirstTimeTeamNotification(idTeam.toLong(), firstTime)
                    callback.onSuccess(mapper.mapUserEntity(result.data))
                }
                is ApiResult.Error -> callback.onError(result.exception.toString())
            }
        }
    }

    /**
     * Copies the weekly and extra prediction counts and the friend count from the entity; if
     * userStats is null both prediction values arrive as null, and a missing friendsCount arrives
     * as null too.
     */
    private suspend fun setupUserPredictionCounters(user: UserEntity) {
        val weeklyPredictionsDone = user.userStats?.weeklyPredictionsDone?.toInt()
        val extraPredictionsDone = user.userStats?.extraPredictionsDone?.toInt()
        val friendsCount = user.friendsCount?.toInt()
        predictionCounterDataSource.setUserCounters(
            weeklyPredictionsDone,
            extraPredictionsDone,
            friendsCount
        )
    }

    /**
     * Unlike createUser, this neither refreshes prediction counters nor subscribes to team
     * notifications; it only sends the edit, saves the returned entity and maps it.
     */
    override fun updateUser(params: UserEditParams, callback: RepositoryCallback<UserModel, String>) {
        scope.launch {
            // A null image is sent as null; otherwise its thumbnail and standard values are copied
            // into an ImageEntity.
            val imageEntity = params.image?.let { ImageEntity(it.thumbnail, it.standard) }
            when (val result =
                remoteUserDataSource.createOrUpdateUser(
                    uuid = params.uuid,
                    name = params.name,
                    since = params.since,
                    idTeam = params.idTeam,
                    image = imageEntity,
                    email = params.email
                )) {
                is ApiResult.Success -> {
                    localUserDataSource.saveUser(result.data)
                    callback.onSuccess(mapper.mapUserEntity(result.data))
                }
                is ApiResult.Error -> callback.onError(result.exception.toString())
            }
        }
    }

    /**
     * Never calls onError: when no user is cached, onSuccess receives null.
     */
    override fun getUserFromLocal(callback: RepositoryCallback<UserModel, Exception>) {
        scope.launch {
            val userFromLocal = localUserDataSource.getLocalUser()
            callback.onSuccess(userFromLocal?.let { mapper.mapUserEntity(it) })
        }
    }

    override fun saveUserImage(userImage: String) {
        scope.launch {
            localUserDataSource.saveUserImage(userImage)
        }
    }

    override fun getUserImage(callback: RepositoryCallback<String, Unit>) {
        scope.launch {
            val image = localUserDataSource.getUserImage()
            callback.onSuccess(image)
        }
    }

    override fun deleteUserImageFromLocal() {
        scope.launch {
            localUserDataSource.deleteUserImageFromLocal()
        }
    }

    /**
     * Does nothing unless firstTime is true. Otherwise it subscribes the stored device to the team
     * through teamsAppService and persists the returned subscription with the same device id.
     */
    private fun setupFirstTimeTeamNotification(idTeam: Long, firstTime: Boolean) {
        if (firstTime) {
            // -1L is returned when no device id has been stored, and it is passed on unchanged to
            // both the request and the local record.
            val idDevice = sharedPreferences.getLong("com.drabelio.android.id_device", -1L)
            val responseSubscription =
                teamsAppService.addSubscription(Utils.getSubscriptionObject(idDevice, idTeam))
            // guardamos la suscripción en local
            DataBaseManager.createAndInsertSubscription(responseSubscription, idDevice)
        }
    }

    override fun getUserFromLocalWithFallback(
        uuid: String,
        callback: RepositoryCallback<UserModel, Exception>
    ) {
        scope.launch {
            val userFromLocal = localUserDataSource.getLocalUser(true)
            userFromLocal?.let {
                callback.onSuccess(mapper.mapUserEntity(it))
            } ?: run {
                // On a cache miss, getUser is called with onlyFromRemote true so the cache is not
                // read a second time; the callback then gets exactly one remote result or error.
                getUser(uuid, true, callback)
            }
        }
    }

    override fun addFriend(idFriend: String, callback: RepositoryCallback<UserModel, Exception>) {
        scope.launch {
            val user = localUserDataSource.getLocalUser(false)
            if (user == null) {
                // A missing cached user is recorded to Crashlytics as a non-fatal before the
                // caller receives an IOException with no message.
                Crashlytics.logException(IOException("Error añadiendo amigo, no tengo user en caché"))
                callback.onError(IOException())
            } else {
                when (val result = remoteUserDataSource.addFriend(user.uuid.toString(), idFriend)) {
                    is ApiResult.Success -> {
                        // The friends counter is only increased after the server confirms; the
                        // returned entity is mapped for the caller but not saved locally.
                        predictionCounterDataSource.increaseFriendsCounter()
                        callback.onSuccess(mapper.mapUserEntity(result.data))
                    }
                    is ApiResult.Error -> callback.onError(result.exception)
                }
            }
        }
    }

    override fun getUserCode(callback: RepositoryCallback<UserCodeModel, Exception>) {
        scope.launch {
            val user = localUserDataSource.getLocalUser()
            if (user == null) {
                callback.onError(IOException())
            } else {
                // The two-letter language code of the injected Locale, e.g. "es" for a Spanish
                // locale, is sent with the request.
                val lang = locale.language
                val result = remoteUserDataSource.getUserCode(user.uuid.toString(), lang)
                when (result) {
                    is ApiResult.Success -> callback.onSuccess(mapper.mapUserCode(result.data))
                    is ApiResult.Error -> callback.onError(result.exception)
                }
            }
        }
    }

    override fun deleteFriend(idFriend: String, callback: RepositoryCallback<Unit, Exception>) {
        scope.launch {
            val user = localUserDataSource.getLocalUser()
            if (user == null) {
                callback.onError(IOException())
            } else {
                when (
                    val result =
                        remoteUserDataSource.deleteFriend(user.uuid.toString(), idFriend)) {
                    is ApiResult.Success -> {
                        // The server returns nothing useful here, so success is reported as Unit
                        // after the local friends counter is lowered.
                        predictionCounterDataSource.decreaseFriendsCounter()
                        callback.onSuccess(Unit)
                    }
                    is ApiResult.Error -> callback.onError(result.exception)
                }
            }
        }
    }

    override fun getUserPredictionsCount(callback: RepositoryCallback<Pair<Int, Int>, Exception>) {
        scope.launch {
            val predictions = predictionCounterDataSource.getUserAvailablePredictions()
            // The pair from the counter data source is passed through unchanged and never fails.
            callback.onSuccess(predictions)
        }
    }

    override fun addUserEmail(email: String, callback: RepositoryCallback<UserModel, Exception>) {
        scope.launch {
            // Only the email is sent; the returned user replaces the cached one, as in updateUser.
            val params = EmailParams(email = email)
            when (val result = remoteUserDataSource.addUserEmail(params)) {
                is ApiResult.Success -> {
                    localUserDataSource.saveUser(result.data)
                    callback.onSuccess(mapper.mapUserEntity(result.data))
                }
                is ApiResult.Error -> callback.onError(result.exception)
            }
        }
    }
}
