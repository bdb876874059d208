/*
 * Runs a score-prediction screen for one match, with every UI signal posted to MutableLiveData
 * through postValue. initPrediction requests the match info and, if the id is usable, the locally
 * stored user. The user callback then looks for an existing local prediction, which switches the
 * screen into edit mode. onScore takes the local digit and then the visitor digit, and the second
 * digit submits. The repository result either finishes the screen or is turned into an error
 * message or a subscription-products prompt, so initPrediction must have delivered a user before
 * onScore can submit.
 */
package com.drabelio.android.viewModel.prediction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drabelio.android.R
import com.drabelio.android.api.ApiErrorUtils.ErrorInfo
import com.drabelio.android.api.ApiException
import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.exception.NonSubscriberException
import com.drabelio.android.repository.model.MatchInfoModel
import com.drabelio.android.repository.model.PredictionModel
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.prediction.NoPredictionAvailableException
import com.drabelio.android.repository.prediction.PredictionRepository
import com.drabelio.android.repository.team.LocalTeamRepository
import com.drabelio.android.repository.user.RemoteUserRepository
import com.drabelio.android.utils.Utils
import java.util.Date
import javax.inject.Inject

/**
 * The three repositories are injected, and all results come back through RepositoryCallback
 * objects, never as return values.
 */
class PredictionViewModel @Inject constructor(private val predictionRepository: PredictionRepository,
                                              private val userRepository: RemoteUserRepository,
                                              private val teamRepository: LocalTeamRepository) : ViewModel() {

    val matchInfoLiveData = MutableLiveData<MatchInfoModel>()
    /**
     * The first value is SHOW or HIDE. The error path sends CLEAR_WRONG_PREDICTION, which is also
     * false. The second value is the team focus constant the keyboard belongs to.
     */
    val keyboardVisibilityLiveData = MutableLiveData<Pair<Boolean, Int>>()
    val loadingVisibilityLiveData = MutableLiveData<Boolean>()
    val localScoreLiveData = MutableLiveData<Int>()
    val visitorScoreLiveData = MutableLiveData<Int>()
    val localScoreHintLiveData = MutableLiveData<Int>()
    val visitorScoreHintLiveData = MutableLiveData<Int>()
    val finishPredictionLiveData = MutableLiveData<Boolean>()
    val focusLiveData = MutableLiveData<Int>()
    val availablePredictionLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Int>()
    /**
     * Only 1 or 2 is ever posted here, from sendPrediction, showNonSubsError and
     * showPredictionError.
     */
    val showSubsProductsLiveData = MutableLiveData<Int>()
    val weekAlertVisibilityLiveData = MutableLiveData<Boolean>()

    //Prediction data
    private var localPrediction: Int? = null
    /**
     * Both scores stay null until onScore accepts a digit for that side, and canSendPrediction
     * blocks submission while either is null.
     */
    private var visitorPrediction: Int? = null
    private var idMatch: Long? = null
    /**
     * This becomes true only when a stored prediction is found. It makes createOrEditPrediction
     * update instead of create, and it bypasses the other-week check.
     */
    private var isEditMode = false
    /**
     * This flag reaches only createPrediction, not updatePrediction, and addNotValidationNeeded
     * must run before the second digit to have any effect.
     */
    private var shouldValidate = true
    /**
     * This stays null until getMatchInfo succeeds with a result, and until then
     * matchIsFromOtherWeek answers false.
     */
    private var matchInfo: MatchInfoModel? = null

    //Prediction UI
    private var focusedTeam = NO_FOCUS

    /**
     * This is assigned only in userCallback. A submission before that throws
     * UninitializedPropertyAccessException once user.uuid or user.isSubscriber is read.
     */
    private lateinit var user: UserModel

    /**
     * The match info request is made even for DEFAULT_VALUE. For example, initPrediction(-1) asks
     * for match "-1", posts GENERIC_ERROR and never loads the user.
     */
    fun initPrediction(idMatch: Long) {

        // get match info
        setupMatchInfo(idMatch.toString())

        // Handle invalid match id
        if (!isValidMatch(idMatch)) return

        getUserForPrediction(idMatch)
    }

    private fun setupMatchInfo(idMatch: String) {
        // Only onSuccess is overridden, so a null result leaves matchInfo unchanged and shows no
        // alert.
        teamRepository.getMatchInfo(idMatch, object : RepositoryCallback<MatchInfoModel, String> {
            override fun onSuccess(result: MatchInfoModel?) {
                result?.let {
                    matchInfo = result
                    matchInfoLiveData.postValue(matchInfo)
                    setupWeekAlert()
                }
            }

        })
    }

    private fun setupWeekAlert() {
        // The alert is only ever switched on here, never posted false.
        if (matchIsFromOtherWeek()) {
            //show alert for matches from another week
            weekAlertVisibilityLiveData.postValue(true)
        }
    }

    private fun isValidMatch(idMatch: Long): Boolean {
        if (idMatch == DEFAULT_VALUE) {
            errorLiveData.postValue(GENERIC_ERROR)
            return false
        }
        return true
    }

    private fun getUserForPrediction(idMatch: Long) {
        // This id is kept for the later lookup of a stored prediction and for the non-null
        // assertions in create and update.
        this.idMatch = idMatch
        loadingVisibilityLiveData.postValue(SHOW)
        userRepository.getUserFromLocal(userCallback)
    }

    private fun setupPrediction() {
        // The lookup is asynchronous. postDefaultStates runs now, and setupEditMode posts the same
        // defaults again if a prediction is found.
        checkIfPredictionAlreadyExists()
        postDefaultStates()
    }

    private fun postDefaultStates() {
        focusedTeam = LOCAL_SCORE_FOCUS
        focusLiveData.postValue(focusedTeam)
        keyboardVisibilityLiveData.postValue(Pair(SHOW, focusedTeam))
    }

    private fun checkIfPredictionAlreadyExists() {
        predictionRepository.getLocalPrediction(idMatch.toString(), predictionCallback)
    }

    /**
     * The old scores are shown only as hints, not copied into localPrediction or
     * visitorPrediction, so both digits must still be typed before an update is sent.
     */
    private fun setupEditMode(prediction: PredictionModel) {
        isEditMode = true
        localScoreHintLiveData.postValue(prediction.localScore)
        visitorScoreHintLiveData.postValue(prediction.visitorScore)
        postDefaultStates()
    }

    private fun sendPrediction() {
        loadingVisibilityLiveData.postValue(SHOW)
        if (!canSendPrediction()) {
            errorLiveData.postValue(GENERIC_ERROR)
            // show the keyboard again to support errors.
            keyboardVisibilityLiveData.postValue(Pair(SHOW, focusedTeam))
            return
        } else if (shouldShowOtherWeekError()) {
            loadingVisibilityLiveData.postValue(HIDE)
            // 1: products for the week limit
            showSubsProductsLiveData.postValue(1)
            return
        }
        keyboardVisibilityLiveData.postValue(Pair(HIDE, focusedTeam))
        createOrEditPrediction()
    }

    /**
     * For example, a match outside the current week, a new prediction and a non-subscriber give
     * true, and the week products (1) are offered without any request.
     */
    private fun shouldShowOtherWeekError(): Boolean {
        return matchIsFromOtherWeek()
                && !isEditMode // edits skip the week check
                && !user.isSubscriber
    }

    private fun matchIsFromOtherWeek(): Boolean {
        matchInfo?.let {
            val currentDate = Date()
            val matchDate = Date(it.date)
            return !Utils.datesAreInTheSameWeek(currentDate, matchDate)
        }
        return false
    }

    /**
     * The score assertions hold because canSendPrediction was checked first, but user.uuid and
     * idMatch are asserted without a check.
     */
    private fun createOrEditPrediction() {
        if (isEditMode) {
            updatePrediction()
        } else {
            predictionRepository.createPrediction(
                    user.uuid!!,
                    idMatch!!,
                    localPrediction!!,
                    visitorPrediction!!,
                    shouldValidate,
                    predictionDoneCallback
            )
        }
    }

    private fun updatePrediction() {

        // The subscription is checked on the local user before any request, so non-subscribers see
        // products (2) instead of an update call.
        if (!user.isSubscriber) {
            showNonSubsError()
            return
        }

        predictionRepository.updatePrediction(
                user.uuid!!,
                idMatch!!,
                localPrediction!!,
                visitorPrediction!!,
                predictionDoneCallback
        )
    }

    private fun showNonSubsError() {
        loadingVisibilityLiveData.postValue(HIDE)
        // 2: products for non subscribers
        showSubsProductsLiveData.postValue(2)
    }

    /**
     * Each accepted digit fills the focused side and moves the focus. For example, onScore("3")
     * sets local to 3 and focuses the visitor, then onScore("1") sets visitor to 1, refocuses
     * local and submits. "10", "-1" and "a" are ignored, and while focus is NO_FOCUS nothing
     * happens.
     */
    fun onScore(score: String) {
        // Avoid impossible values.
        if (!isARightNumber(score)) return

        // Based on what is currently the score and the location, we set the new score to the team that should be updated
        when (focusedTeam) {
            LOCAL_SCORE_FOCUS -> {
                localScoreLiveData.postValue(score.toInt())
                localPrediction = score.toInt()
                focusedTeam = VISITOR_SCORE_FOCUS
                focusLiveData.postValue(focusedTeam)
                keyboardVisibilityLiveData.postValue(Pair(SHOW, VISITOR_SCORE_FOCUS))
            }
            VISITOR_SCORE_FOCUS -> {
                visitorScoreLiveData.postValue(score.toInt())
                visitorPrediction = score.toInt()
                // Focus returns to local before sending, so after an error the next digit starts a
                // fresh local score. The earlier values remain set until they are overwritten.
                focusedTeam = LOCAL_SCORE_FOCUS
                focusLiveData.postValue(focusedTeam)
                sendPrediction()
            }
        }
    }

    /**
     * Only whole numbers from 0 to 9 pass. toInt throws NumberFormatException for non-numeric
     * text, and that is mapped to false.
     */
    private fun isARightNumber(score: String) : Boolean {
        return try {
            score.toInt() in MIN_VALUE..MAX_VALUE
        } catch (e: NumberFormatException) {
            false
        }
    }

    private fun canSendPrediction(): Boolean {
        return localPrediction != null && visitorPrediction != null
    }


    /**
     * The spinner is hidden even when the result is null, and a null result leaves user unset with
     * no prediction setup.
     */
    private val userCallback = object : RepositoryCallback<UserModel, Exception> {
        override fun onSuccess(result: UserModel?) {
            loadingVisibilityLiveData.postValue(HIDE)

            result?.let {
                user = result
                setupPrediction()
            }
        }
    }

    /**
     * A null result, meaning no stored prediction, keeps create mode with empty hints.
     */
    private val predictionCallback = object : RepositoryCallback<PredictionModel, String> {
        override fun onSuccess(result: PredictionModel?) {
            result?.let {
                setupEditMode(it)
            }
        }
    }

    /**
     * Create and update share this callback, so both finish the screen on success.
     */
    private val predictionDoneCallback = object : RepositoryCallback<PredictionModel, Exception> {
        override fun onSuccess(result: PredictionModel?) {
            loadingVisibilityLiveData.postValue(HIDE)
            finishPredictionLiveData.postValue(FINISH)
        }

        override fun onError(error: Exception) {
            showPredictionError(error)

            // hide the keyboard and the progress bar on errors.
            keyboardVisibilityLiveData.postValue(Pair(CLEAR_WRONG_PREDICTION, focusedTeam))
            // CLEAR_WRONG_PREDICTION is false, so the screen receives false for finishing and
            // false for keyboard visibility.
            finishPredictionLiveData.postValue(CLEAR_WRONG_PREDICTION)
            loadingVisibilityLiveData.postValue(HIDE)
        }
    }

    private fun showPredictionError(exception: Exception) {
        // Failures that lead to the products screen return early. Any other ApiException falls
        // through to the message mapping below.
        when (exception) {
            is NoPredictionAvailableException -> {
                availablePredictionLiveData.postValue(true)
                return
            }
            is NonSubscriberException -> {
                showSubsProductsLiveData.postValue(2)
                return
            }
            is ApiException -> {
                if (exception.errorInfo == ErrorInfo.PREDICTION_WEEK_ERROR) {
                    showSubsProductsLiveData.postValue(1)
                    return
                } else if (exception.errorInfo == ErrorInfo.NON_SUBS_ERROR) {
                    showSubsProductsLiveData.postValue(2)
                    return
                }
            }
        }
        // GENERIC_ERROR remains for non-API exceptions and for errorInfo values that are not
        // listed.
        var errorMessage = GENERIC_ERROR
        if (exception is ApiException) {
            when (exception.errorInfo) {
                ErrorInfo.PREDICTION_ALREADY_DONE -> {
                    errorMessage = PREDICTION_ALREADY_DONE_ERROR
                }
                ErrorInfo.PREDICTION_MATCH_FINISHED -> {
                    errorMessage = PREDICTION_MATCH_FINISHED_ERROR
                }
                ErrorInfo.PREDICTION_MATCH_STARTED -> {
                    errorMessage = PREDICTION_MATCH_STARTED_ERROR
                }
                ErrorInfo.PREDICTION_MATCH_SUSPENDED -> {
                    errorMessage = PREDICTION_MATCH_SUSPENDED_ERROR
                }
                ErrorInfo.PREDICTION_WEEK_ERROR -> {
                    errorMessage = PREDICTION_WEEK_ERROR
                }
                else -> {}
            }
        }
        errorLiveData.postValue(errorMessage)
    }

    /**
     * This affects only new predictions, through the shouldValidate flag passed to
     * createPrediction.
     */
    fun addNotValidationNeeded() {
        shouldValidate = false
    }

    companion object {
        /**
         * These are public because the view compares focusLiveData and the keyboard pair against
         * them.
         */
        const val LOCAL_SCORE_FOCUS = 1
        const val VISITOR_SCORE_FOCUS = 0

        private const val NO_FOCUS = -1
        private const val MAX_VALUE = 9
        private const val MIN_VALUE = 0

        /**
         * isValidMatch rejects this id.
         */
        const val DEFAULT_VALUE = -1L
        const val SHOW = true
        const val HIDE = false
        const val FINISH = true

        /**
         * These are string resource ids, posted as Int through errorLiveData for the view to
         * resolve.
         */
        private val GENERIC_ERROR = R.string.generic_error
        private val PREDICTION_ALREADY_DONE_ERROR = R.string.prediction_already_done_error
        private val PREDICTION_MATCH_FINISHED_ERROR = R.string.prediction_match_finished_error
        private val PREDICTION_MATCH_STARTED_ERROR = R.string.prediction_match_started_error
        private val PREDICTION_MATCH_SUSPENDED_ERROR = R.string.prediction_match_suspended_error
        private val PREDICTION_WEEK_ERROR = R.string.prediction_week_error

        const val CLEAR_WRONG_PREDICTION = false

    }

}
