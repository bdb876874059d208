/*
 * Runs an onboarding flow that asks one question at a time. initOnBoarding stores the uuid and
 * fetches teams, and a successful fetch builds the question list from them and shows the first
 * question. Each answer records the choice, moves the index and re-posts the current question
 * through LiveData. It also posts visibility flags for the choice list, the name editor, the end
 * button and the back button. A username that passes the regex check is sent to the user
 * repository together with the stored uuid, date, team and first-time flag, and completion is then
 * signalled.
 */
package com.drabelio.android.viewModel.onBoarding

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.model.TeamModel
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.team.LocalTeamRepository
import com.drabelio.android.repository.user.RemoteUserRepository
import com.drabelio.android.utils.OnBoardingUtils
import com.drabelio.android.utils.RegexUtils

import javax.inject.Inject

class OnBoardingViewModel @Inject constructor(
    private val teamRepository: LocalTeamRepository,
    private val userRepository: RemoteUserRepository
) : ViewModel(), LifecycleObserver {

    /**
     * Appended on each successful team load; if it is empty, the team question is answered
     * automatically with DEFAULT_TEAM.
     */
    private val allTeams = mutableListOf<TeamModel>()

    private val questions = mutableListOf<OnBoardingQuestionModel>()
    /**
     * Kept between MIN_INDEX and questions.size - 1 by answerQuestion and backPressed.
     */
    private var currentQuestionIndex = MIN_INDEX

    private var selectedDate: Long? = null
    /**
     * True only when the date choice string parses to 0.
     */
    private var isFirstTime = false
    private var selectedTeam: Int? = null
    private var selectedUsername: String? = null
    private var uuid: String? = null

    val questionLiveData = MutableLiveData<OnBoardingQuestionModel>()
    val listVisibilityLiveData = MutableLiveData<Boolean>()
    val nameEditorVisibilityLiveData = MutableLiveData<Boolean>()
    val endButtonVisibilityLiveData = MutableLiveData<Boolean>()
    val backButtonVisibilityLiveData = MutableLiveData<Boolean>()
    val onBoardingCompletedLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()

    fun initOnBoarding(uuid: String) {
        this.uuid = uuid
        loadTeams()
    }

    /**
     * Values are posted with postValue rather than set, because they arrive through repository
     * callbacks.
     */
    private fun loadTeams() {
        teamRepository.getOnBoardingTeams(object : RepositoryCallback<List<TeamModel>, String> {
            override fun onSuccess(result: List<TeamModel>) {
                allTeams.addAll(result)
                this@OnBoardingViewModel.setupQuestions()
            }

            override fun onError(error: String) {
                errorLiveData.postValue(error)
            }
        })
    }

    private fun setupQuestions() {
        // Appends to the list, so the question list grows again if initOnBoarding runs a second
        // time.
        this.questions.addAll(OnBoardingUtils.getQuestionList(allTeams))
        showNextQuestion()
    }

    /**
     * Shows the question at the current index without moving it, so callers adjust the index
     * first; it indexes the list directly, so questions must already be loaded.
     */
    private fun showNextQuestion() {
        questionLiveData.postValue(this.questions[currentQuestionIndex])
        when (this.questions[currentQuestionIndex].questionType) {
            QUESTION_TYPE_DATE -> {
                listVisibilityLiveData.postValue(SHOW)
                nameEditorVisibilityLiveData.postValue(HIDE)
                endButtonVisibilityLiveData.postValue(HIDE)
            }
            QUESTION_TYPE_TEAM -> {
                listVisibilityLiveData.postValue(SHOW)
                nameEditorVisibilityLiveData.postValue(HIDE)
                endButtonVisibilityLiveData.postValue(HIDE)
                verifyTeams()
            }
            QUESTION_TYPE_NAME -> {
                listVisibilityLiveData.postValue(HIDE)
                nameEditorVisibilityLiveData.postValue(SHOW)
                endButtonVisibilityLiveData.postValue(SHOW)
            }
        }
        // The back button is shown on every question after the first.
        backButtonVisibilityLiveData.postValue(currentQuestionIndex > MIN_INDEX)
    }

    fun answerQuestion(questionType: Int, choice: String) {
        // The index moves before the handler runs, so the handler's showNextQuestion displays the
        // following question; on the last question it stays put (with three questions, index 2
        // stays 2).
        if (currentQuestionIndex < questions.size - 1) currentQuestionIndex++
        when (questionType) {
            QUESTION_TYPE_DATE -> dateSelected(choice)
            // The choice must parse as an Int, otherwise toInt throws NumberFormatException.
            QUESTION_TYPE_TEAM -> teamSelected(choice.toInt())
            QUESTION_TYPE_NAME -> usernameSelected(choice)
        }
    }

    private fun dateSelected(date: String) {
        selectedDate = OnBoardingUtils.getDate(date)
        isFirstTime = date.toInt() == 0
        showNextQuestion()
    }

    private fun teamSelected(idTeam: Int) {
        selectedTeam = idTeam
        showNextQuestion()
    }

    private fun usernameSelected(username: String) {
        // An invalid username returns without posting anything or calling the repository.
        if (RegexUtils.usernameMatches(username).not()) return
        selectedUsername = username
        // The !! operands require initOnBoarding and the date and team answers to have run first;
        // a missing one throws NullPointerException.
        userRepository.createUser(
            uuid!!,
            selectedUsername!!,
            this.selectedDate!!,
            this.selectedTeam!!,
            isFirstTime,
            object : RepositoryCallback<UserModel, String> {
                // Success and error both post COMPLETED, so the flow ends either way.
                override fun onSuccess(result: UserModel?) {
                    onBoardingCompletedLiveData.postValue(COMPLETED)
                }

                override fun onError(error: String) {
                    onBoardingCompletedLiveData.postValue(COMPLETED)
                }
            }
        )
    }

    fun backPressed() {
        // At the first question the index stays the same and that question is re-posted.
        if (currentQuestionIndex > MIN_INDEX) currentQuestionIndex--
        showNextQuestion()
    }

    // With no teams to choose from, the team question is answered with the default team
    private fun verifyTeams() {
        // This runs while the team question is shown, and answering it moves the index and
        // displays the next question within the same call.
        if (allTeams.isEmpty()) {
            answerQuestion(
                QUESTION_TYPE_TEAM,
                DEFAULT_TEAM
            )
        }
    }

    companion object {
        private const val DEFAULT_TEAM = "1"
        const val MIN_INDEX = 0
        const val SHOW = true
        const val HIDE = false
        const val COMPLETED = true
    }
}
