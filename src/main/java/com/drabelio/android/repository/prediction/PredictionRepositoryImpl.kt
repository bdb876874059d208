/*
 * Serves a user's predictions, rankings and today's pending matches by combining remote and local
 * data sources, and reports each result through a RepositoryCallback from coroutines started on
 * the IO dispatcher. Week lists are keyed by the filters "previous", "current" and "next", and
 * every successful remote fetch is saved locally under the same filter. Creating a prediction
 * first checks subscription status or the available-prediction counter, then calls the remote
 * source, bumps the counters, refreshes the current and next lists and re-reads all three weeks
 * before reporting the result. Rankings report cached data first and then remote data. Pending
 * predictions are today's matches without a local prediction, grouped by tournament and fixture.
 */
package com.drabelio.android.repository.prediction

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.FixtureEntity
import com.drabelio.android.api.entityModel.PredictionEntity
import com.drabelio.android.api.entityModel.TournamentEntity
import com.drabelio.android.api.entityModel.UserPredictionsEntity
import com.drabelio.android.dataSource.prediction.PredictionCounterDataSource
import com.drabelio.android.dataSource.prediction.PredictionDataSource
import com.drabelio.android.dataSource.tournament.TournamentDataSource
import com.drabelio.android.dataSource.user.LocalUserDataSource
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.exception.NonSubscriberException
import com.drabelio.android.repository.model.EntityMapper
import com.drabelio.android.repository.model.MatchModel
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.repository.model.PredictionRankingModel
import com.drabelio.android.repository.model.TournamentInfoModel
import com.drabelio.android.repository.model.UserPredictionsModel
import com.drabelio.android.repository.model.UserRankingModel
import com.drabelio.annotations.Local
import com.drabelio.annotations.Remote
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PredictionRepositoryImpl @Inject constructor(
    @Remote private val remotePredictionDataSource: PredictionDataSource,
    @Remote private val remoteTournamentDataSource: TournamentDataSource,
    @Local private val localPredictionDataSource: PredictionDataSource,
    @Local private val localTournamentDataSource: TournamentDataSource,
    private val predictionCounterDataSource: PredictionCounterDataSource,
    private val localUserDataSource: LocalUserDataSource,
    private val mapper: EntityMapper
) : PredictionRepository {

    /**
     * Every public method launches its work here and returns at once, so callbacks are invoked
     * from IO dispatcher threads rather than the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun getCurrentAndNextWeekPredictions(
        idUser: String,
        callback: RepositoryCallback<UserPredictionsModel, Exception>
    ) {
        // The current and next weeks are fetched one after the other; only IOException is turned
        // into onError, and any other exception escapes the coroutine without reaching the
        // callback.
        scope.launch {
            try {
                val currentWeekPredictions = getCurrentWeekPredictions(idUser)
                val nextWeekPrediction = getNextWeekPrediction(idUser)
                val userPredictionEntity =
                    UserPredictionsEntity(currentWeekPredictions, nextWeekPrediction)
                callback.onSuccess(mapper.mapUserPredictionEntity(userPredictionEntity))
            } catch (e: IOException) {
                callback.onError(e)
            }
        }

    }

    override fun getCurrentAndNextWeekPredictionsFromLocal(callback: RepositoryCallback<UserPredictionsModel, Exception>) {
        scope.launch {
            getLocalPredictions(callback)
        }
    }

    /**
     * Reads only the local cache and never contacts the remote source.
     */
    private fun getLocalPredictions(callback: RepositoryCallback<UserPredictionsModel, Exception>) {
        scope.launch {
            try {
                // A missing cache entry becomes an empty list, so success is reported with empty
                // weeks rather than an error.
                val localCurrentPredictions =
                    localPredictionDataSource.getLocalPredictions("current") ?: emptyList()
                val localNextPredictions =
                    localPredictionDataSource.getLocalPredictions("next") ?: emptyList()
                val userPredictionEntity =
                    UserPredictionsEntity(localCurrentPredictions, localNextPredictions)
                callback.onSuccess(mapper.mapUserPredictionEntity(userPredictionEntity))
            } catch (e: IOException) {
                callback.onError(e)
            }
        }
    }


    override fun getPreviousWeekPredictions(
        idUser: String,
        callback: RepositoryCallback<List<PredictionModel>, Exception>
    ) {
        scope.launch {
            try {
                // Resolves to the private suspend overload taking only idUser, which reads the
                // local cache first and falls back to remote.
                val previousWeekPredictions = getPreviousWeekPredictions(idUser)
                callback.onSuccess(mapper.mapPredictionEntities(previousWeekPredictions))
            } catch (e: IOException) {
                callback.onError(e)
            }
        }

    }

    override fun getLocalPrediction(
        idMatch: String,
        callback: RepositoryCallback<PredictionModel, String>
    ) {
        scope.launch {
            try {
                // A missing local prediction is reported as onSuccess(null), not as an error; an
                // IOException is passed on as its toString text.
                localPredictionDataSource.getLocalPrediction(idMatch)?.let {
                    val convertedModel = mapper.mapPredictionEntity(it)
                    callback.onSuccess(convertedModel)
                } ?: callback.onSuccess(null)

            } catch (e: IOException) {
                callback.onError(e.toString())
            }
        }

    }

    override fun createPrediction(
        idUser: String,
        idMatch: Long,
        localScore: Int,
        visitorScore: Int,
        validate: Boolean,
        callback: RepositoryCallback<PredictionModel, Exception>
    ) {
        scope.launch {
            try {
                // With validate false the subscription and counter checks are skipped, so the
                // remote call is always attempted.
                if (validate)
                    checkIfUserCanCreatePrediction()
                sendUserPrediction(idUser, idMatch, localScore, visitorScore, validate, callback)
            } catch (e: NoPredictionAvailableException) {
                callback.onError(e)
            }
        }
    }

    private suspend fun checkIfUserCanCreatePrediction() {
        // Subscribers bypass the counter entirely.
        if (userIsSubscriber()) return
        checkIfUserHasAvailablePredictions()
    }

    private suspend fun checkIfUserHasAvailablePredictions() {
        // Only the first value of the pair is read; zero or a negative count blocks creation by
        // throwing before any remote call.
        val availableAndTotalPredictions = predictionCounterDataSource.getUserAvailablePredictions()
        val available = availableAndTotalPredictions.first
        if (available <= 0)
            throw NoPredictionAvailableException()
    }

    private suspend fun sendUserPrediction(
        idUser: String,
        idMatch: Long,
        localScore: Int,
        visitorScore: Int,
        validate: Boolean,
        callback: RepositoryCallback<PredictionModel, Exception>
    ) {
        val createPredictionResponse =
            remotePredictionDataSource.createPrediction(
                idUser,
                idMatch,
                localScore,
                visitorScore,
                validate
            )

        // true makes the counters increase on success; updatePrediction passes false instead.
        handleCreateOrUpdatePredictionResponse(
            createPredictionResponse,
            idUser,
            true,
            validate,
            callback
        )
    }

    private suspend fun handleCreateOrUpdatePredictionResponse(
        createPredictionResponse: ApiResult<PredictionEntity>?,
        idUser: String,
        increasePredictionCounter: Boolean,
        validate: Boolean? = true,
        callback: RepositoryCallback<PredictionModel, Exception>
    ) {
        // A null response ends here without calling the callback at all.
        createPredictionResponse ?: return
        when (createPredictionResponse) {
            is ApiResult.Success -> {
                // Counters are changed before the refresh, which is why the error branch below has
                // to undo them. validate is non-null on both call paths: create passes its own
                // flag and update uses the default true.
                updatePredictionCounters(increasePredictionCounter, validate!!)
                refreshUserPredictionsAfterMakePrediction(idUser, {
                    val idMatch = createPredictionResponse.data.match!!.idMatch
                    // The match ids returned by the re-read are not used; the model handed to
                    // onSuccess is mapped from the create or update response itself.
                    askForUserPredictions(idUser, object : RepositoryCallback<List<Long>, String> {
                        override fun onSuccess(data: List<Long>?) {
                            val model =
                                mapper.mapPredictionEntity(createPredictionResponse.data)
                            callback.onSuccess(model)
                        }

                        // Undoes the counter change with !validate, matching the flag given to
                        // increasePredictionCounters; it runs in a separate coroutine, so onError
                        // with a bare Exception is called without waiting for the undo.
                        override fun onError(error: String?) {
                            // roll back the counters updated before the refresh
                            CoroutineScope(Dispatchers.IO).launch {
                                if (increasePredictionCounter)
                                    predictionCounterDataSource.undoLastPredictionAction(!validate)
                            }

                            callback.onError(Exception())
                        }

                    })
                }, {
                    callback.onError(it)
                })
            }
            is ApiResult.Error -> {
                callback.onError(createPredictionResponse.exception)
            }
        }
    }

    private suspend fun updatePredictionCounters(
        increasePredictionCounter: Boolean,
        validate: Boolean
    ) {
        // For example, an update passes false here and leaves both counters unchanged.
        if (increasePredictionCounter)
            increasePredictionCounters(!validate)
    }

    /**
     * validate true gives false here and only predictionsDone grows; validate false also
     * increments the extra-prediction counter.
     */
    private suspend fun increasePredictionCounters(shouldIncreaseExtra: Boolean) {
        predictionCounterDataSource.increasePredictionsDone()
        if (shouldIncreaseExtra)
            predictionCounterDataSource.increaseExtraPredictionsDone()
    }

    override fun updatePrediction(
        idUser: String,
        idMatch: Long,
        localScore: Int,
        visitorScore: Int,
        callback: RepositoryCallback<PredictionModel, Exception>
    ) {
        scope.launch {
            // No try block here, so an exception thrown by the remote update is not reported
            // through the callback.
            val updatePredictionResponse =
                remotePredictionDataSource.updatePrediction(idUser, idMatch, localScore, visitorScore)
            handleCreateOrUpdatePredictionResponse(
                updatePredictionResponse,
                idUser,
                false,
                callback = callback
            )
        }
    }

    override fun deletePrediction(
        idUser: String,
        idMatch: Long,
        callback: RepositoryCallback<Unit, Exception>
    ) {
        scope.launch {
            try {
                // Only subscribers may delete; others receive NonSubscriberException and the
                // remote source is never called.
                checkIfUserCanDeletePrediction()
                val deletePredictionResponse =
                    remotePredictionDataSource.deletePrediction(idUser, idMatch)
                handleDeleteResponse(deletePredictionResponse, idUser, callback)
            } catch (e: NonSubscriberException) {
                callback.onError(e)
            }
        }
    }

    private suspend fun checkIfUserCanDeletePrediction() {
        if (!userIsSubscriber())
            throw NonSubscriberException()
    }

    private suspend fun userIsSubscriber(): Boolean {
        // A user counts as a subscriber only with a non-null, non-empty subscriptions list; a
        // missing local user counts as a non-subscriber.
        val user = localUserDataSource.getLocalUser(injectSubscriptions = false)
        user?.let {
            val subscriptions = it.subscriptions
            return !(subscriptions == null || subscriptions.isEmpty())
        }
        return false
    }

    private fun handleDeleteResponse(
        deletePredictionResponse: ApiResult<Unit>?,
        idUser: String,
        callback: RepositoryCallback<Unit, Exception>
    ) {
        // A null response produces no callback.
        deletePredictionResponse?.let {
            when (it) {
                is ApiResult.Success -> {
                    refreshUserPredictionsAfterMakePrediction(idUser, {
                        callback.onSuccess(Unit)
                    }, { e ->
                        callback.onError(e)
                    })
                }
                is ApiResult.Error -> {
                    callback.onError(it.exception)
                }
            }
        }
    }

    /**
     * Overwrites the local current and next lists with remote data. Neither fetch is given an
     * error handler, so successCallback runs once both finish, whatever their outcome, and the
     * error lambda is never used.
     */
    private fun refreshUserPredictionsAfterMakePrediction(
        idUser: String,
        successCallback: () -> Unit,
        error: (e: Exception) -> Unit
    ) {
        scope.launch {
            getPredictionsFromRemote(idUser, "current")
            getPredictionsFromRemote(idUser, "next")
            successCallback()
        }
    }

    /**
     * Reads the three weeks cache-first and reports only through onSuccess, with the match ids in
     * the order previous, current, next.
     */
    override fun askForUserPredictions(idUser: String, callback: RepositoryCallback<List<Long>, String>) {
        scope.launch {
            val previousWeekPredictions = getPreviousWeekPredictions(idUser)
            val currentWeekPredictions = getCurrentWeekPredictions(idUser)
            val nextWeekPrediction = getNextWeekPrediction(idUser)
            callback.onSuccess(
                returnIdOfMatchesWithPredictions(
                    previousWeekPredictions,
                    currentWeekPredictions,
                    nextWeekPrediction
                )
            )
        }
    }

    /**
     * Any non-null cached list, even an empty one, is returned without a remote call.
     */
    private suspend fun getPreviousWeekPredictions(idUser: String): List<PredictionEntity> {
        localPredictionDataSource.getLocalPredictions("previous")?.let {
            return it
        } ?: return getPredictionsFromRemote(idUser, "previous")
    }

    /**
     * The current week is refetched when there is no cache or when the cached list is non-empty;
     * an empty cached list is returned as it is. For example, 3 cached predictions trigger a
     * fetch, while 0 do not.
     */
    private suspend fun getCurrentWeekPredictions(idUser: String): List<PredictionEntity> {
        localPredictionDataSource.getLocalPredictions("current")?.let {
            if (shouldRefreshCurrentWeekPredictions(it))
                return getPredictionsFromRemote(idUser, "current")
            else
                return it
        } ?: return getPredictionsFromRemote(idUser, "current")
    }

    /**
     * null gives true, an empty list false, and a non-empty list true.
     */
    private fun shouldRefreshCurrentWeekPredictions(predictions: List<PredictionEntity>?): Boolean {
        return predictions == null || !predictions.isEmpty()
    }

    /**
     * Same cache-first rule as the previous week: any non-null cached list wins.
     */
    private suspend fun getNextWeekPrediction(idUser: String): List<PredictionEntity> {
        localPredictionDataSource.getLocalPredictions("next")?.let {
            return it
        } ?: return getPredictionsFromRemote(idUser, "next")
    }

    /**
     * A null remote result returns an empty list without saving or reporting anything. Success
     * replaces the local list for this filter and returns it, and an Error calls the optional
     * handler and returns an empty list.
     */
    private suspend fun getPredictionsFromRemote(
        idUser: String,
        filter: String,
        error: ((exception: Exception) -> Unit)? = null
    ): List<PredictionEntity> {
        val predictionsList: ApiResult<List<PredictionEntity>> =
            remotePredictionDataSource.getPredictions(idUser, filter) ?: return emptyList()
        when (predictionsList) {
            is ApiResult.Success -> {
                localPredictionDataSource.savePredictions(predictionsList.data, filter)
                return predictionsList.data
            }
            is ApiResult.Error -> {
                error?.invoke(predictionsList.exception)
                return emptyList()
            }
        }
    }

    /**
     * Duplicate ids are kept, and a prediction without a match throws at the non-null assertion.
     */
    private fun returnIdOfMatchesWithPredictions(
        previousWeekPredictions: List<PredictionEntity>,
        currentWeekPredictions: List<PredictionEntity>,
        nextWeekPrediction: List<PredictionEntity>
    ): List<Long> {
        val idMatchList = mutableListOf<Long>()
        previousWeekPredictions.forEach {
            val match = it.match!!
            idMatchList.add(match.idMatch)
        }
        currentWeekPredictions.forEach {
            val match = it.match!!
            idMatchList.add(match.idMatch)
        }
        nextWeekPrediction.forEach {
            val match = it.match!!
            idMatchList.add(match.idMatch)
        }
        return idMatchList
    }

    override fun getLocalPredictionsWithState(callback: RepositoryCallback<Map<String, Int>, String>) {
        scope.launch {
            // The keys are match ids as strings; getPendingPredictionMatches relies on this when
            // filtering out predicted matches.
            val predictions = localPredictionDataSource.getLocalPredictionKeysWithState()
            callback.onSuccess(predictions)
        }
    }

    override fun getRankingForUser(
        filter: String,
        callback: RepositoryCallback<PredictionRankingModel, Exception>
    ) {
        scope.launch {
            // Without a local user the coroutine returns and the callback is never called.
            val user = localUserDataSource.getLocalUser(false) ?: return@launch
            val idUser = user.uuid.toString()
            // Reports cached rankings through onSuccess first, so the callback can receive
            // onSuccess twice, or an onError followed by a final onSuccess with an empty list for
            // the type that failed.
            getLocalPredictionsRanking(idUser, filter, callback)
            val friendsList = getRanking(idUser, filter, 1) { callback.onError(it) }
            val allList = getRanking(idUser, filter, 2) { callback.onError(it) }
            callback.onSuccess(setupRanking(friendsList, allList))
        }
    }

    private suspend fun getRanking(
        idUser: String,
        filter: String,
        listType: Int,
        error: (exception: Exception) -> Unit
    ): List<UserRankingModel> {
        // listType 1 selects the friends classification; any other value selects the full
        // classification.
        val listOfPredictions =
            if (listType == 1)
                remotePredictionDataSource.getFriendsClassification(idUser, filter)
            else remotePredictionDataSource.getAllClassification(idUser, filter)

        listOfPredictions ?: return emptyList()
        when (listOfPredictions) {
            is ApiResult.Success -> {
                // Saved under the same listType and filter that getLocalPredictionsRanking reads
                // back.
                localPredictionDataSource.saveRanking(listType, filter, listOfPredictions.data)
                // return friend or all list according to the list type
                return mapper.mapClassificationList(
                    idUser,
                    listType,
                    filter,
                    listOfPredictions.data.ranking,
                    listOfPredictions.data.me
                )
            }
            is ApiResult.Error -> {
                error(listOfPredictions.exception)
                return emptyList()
            }
        }
    }

    private fun setupRanking(
        friendsList: List<UserRankingModel>,
        allList: List<UserRankingModel>
    ): PredictionRankingModel {
        return PredictionRankingModel(
            friends = friendsList,
            all = allList
        )
    }

    private suspend fun getLocalPredictionsRanking(
        idUser: String,
        filter: String,
        callback: RepositoryCallback<PredictionRankingModel, Exception>
    ) {
        // A type with no cached ranking stays empty; onSuccess is still called even when both
        // lists are empty.
        val friendsList = mutableListOf<UserRankingModel>()
        val allList = mutableListOf<UserRankingModel>()
        // get ranking for all
        val cachedResultForAll = localPredictionDataSource.getRanking(2, filter)
        // get ranking for friends
        val cachedResultForFriends = localPredictionDataSource.getRanking(1, filter)

        cachedResultForAll?.let {
            allList.addAll(
                mapper.mapClassificationList(
                    idUser,
                    2,
                    filter,
                    it.ranking,
                    it.me
                )
            )
        }

        cachedResultForFriends?.let {
            friendsList.addAll(
                mapper.mapClassificationList(
                    idUser,
                    1,
                    filter,
                    it.ranking,
                    it.me
                )
            )
        }


        callback.onSuccess(setupRanking(friendsList, allList))
    }

    override fun getPendingPredictions(callback: RepositoryCallback<Map<TournamentInfoModel, List<MatchModel>>, Exception>) {
        // Only the remote path writes today's matches to the local cache.
        getPendingPredictions(remoteTournamentDataSource, callback, true)
    }

    override fun getLocalPendingPredictions(callback: RepositoryCallback<Map<TournamentInfoModel, List<MatchModel>>, Exception>) {
        getPendingPredictions(localTournamentDataSource, callback)
    }

    private fun getPendingPredictions(
        dataSource: TournamentDataSource,
        callback: RepositoryCallback<Map<TournamentInfoModel, List<MatchModel>>, Exception>,
        storeInCache: Boolean = false
    ) {
        scope.launch {
            // A null result means there are no matches or an error was already reported, so
            // onSuccess is skipped.
            val matchOfDay = getPendingPredictionMatches(dataSource, storeInCache, callback) ?: return@launch
            setupTodayPendingPredictions(
                matchOfDay,
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
        }
    }

    /**
     * Today's matches without a local prediction; null when the source has none or failed, the
     * failure going to the callback.
     */
    private suspend fun getPendingPredictionMatches(
        dataSource: TournamentDataSource,
        storeInCache: Boolean,
        callback: RepositoryCallback<Map<TournamentInfoModel, List<MatchModel>>, Exception>
    ): List<MatchModel>? {
        val todayMatches = dataSource.getMatchesForToday() ?: return null
        // For any result that is neither Success nor Error, null is returned without calling the
        // callback.
        if (todayMatches !is ApiResult.Success) {
            if (todayMatches is ApiResult.Error)
                callback.onError(todayMatches.exception)
            return null
        }
        // Today's matches are cached before filtering, so the cache holds every match.
        if (storeInCache)
            localTournamentDataSource.saveMatchesForToday(todayMatches.data)
        val localPredictionsKeys = localPredictionDataSource.getLocalPredictionKeysWithState().keys
        // Compares each match id as a string against the prediction keys. For example, match 42 is
        // dropped when the key "42" is stored locally.
        return mapper.mapMatchEntities(todayMatches.data.filter { !localPredictionsKeys.contains(it.idMatch.toString()) })
    }

    private fun setupTodayPendingPredictions(
        matchOfDay: List<MatchModel>,
        success: (map: Map<TournamentInfoModel, List<MatchModel>>) -> Unit,
        error: (exception: Exception) -> Unit
    ) {
        // Groups by PendingPredictionKey, a data class, so matches whose tournament and fixture
        // entities are equal fall into one group, and the first match of each group supplies the
        // ids.
        scope.launch {
            val pendingPredictions = mutableMapOf<TournamentInfoModel, List<MatchModel>>()
            // group the matches by tournament and fixture
            matchOfDay.groupBy { it.toPendingPredictionKey() }.values.forEach { matches ->
                val match = matches.first()
                // Each lookup may call the error lambda, but it still returns an entity, so
                // success is reported once every group has been processed.
                val tournament = getTournament(match.idTournament!!, error)
                val fixture = getFixture(match.idFixture!!, error)
                // If two groups map to equal TournamentInfoModel keys, the later group replaces
                // the earlier one in the map.
                pendingPredictions[mapper.mapTournamentInfo(tournament, fixture)] = matches
            }
            success(pendingPredictions)
        }
    }


    /**
     * Used only as a grouping key; its equality comes from the two entity properties.
     */
    data class PendingPredictionKey(
        var tournamentEntity: TournamentEntity,
        var fixtureEntity: FixtureEntity
    )

    private suspend fun getTournament(
        idTournament: Long,
        error: (exception: Exception) -> Unit
    ): TournamentEntity {
        return localTournamentDataSource.getLocalTournamentWithRemoteFallback(
            idTournament.toString(),
            error
        )
    }

    private suspend fun getFixture(
        idFixture: Long,
        error: (exception: Exception) -> Unit
    ): FixtureEntity {
        return localTournamentDataSource.getLocalFixtureWithRemoteCallback(
            idFixture.toString(),
            error
        )
    }

    /**
     * Builds entities from the ids alone; a null tournament or fixture id throws at the non-null
     * assertions.
     */
    private fun MatchModel.toPendingPredictionKey(): PendingPredictionKey {
        return PendingPredictionKey(
            TournamentEntity(idTournament!!),
            FixtureEntity(idFixture!!)
        )
    }
}
