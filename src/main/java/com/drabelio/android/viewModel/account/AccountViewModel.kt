/*
 * Loads the signed-in user for the account screen and turns that data into the LiveData fields the
 * screen observes. Loading runs as a chain of callbacks. A user fetch publishes the user, badge
 * and subscription-ad flags, then fetches update news. The news callback then fetches this week's
 * duels. The duels callback builds the account item list from the user's stats and the counts of
 * unread news and duels to accept. The email prompt check and the in-app review version run
 * alongside the chain. After a pause, a resume re-reads the user and runs the whole chain again.
 */
package com.drabelio.android.viewModel.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.appSettings.AppSettingsRepository
import com.drabelio.android.repository.duel.DuelRepository
import com.drabelio.android.repository.model.DuelModel
import com.drabelio.android.repository.model.UpdateNewModel
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.user.RemoteUserRepository
import com.drabelio.android.ui.recycler.PrintableItem
import com.drabelio.android.ui.recycler.account.AccountItem
import com.drabelio.android.utils.AccountUtils
import com.drabelio.android.utils.DuelListUtils

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lifecycle handlers at the end of the class only run once this instance is registered as an
 * observer of a lifecycle.
 */
class AccountViewModel @Inject constructor(
        private val userRepository: RemoteUserRepository,
        private val appSettingsRepository: AppSettingsRepository,
        private val duelsRepository: DuelRepository
) : ViewModel(), LifecycleObserver {

    /**
     * These are the values posted to subscriptionLiveData and emailShowcaseLiveData to show or
     * hide those elements.
     */
    companion object {
        const val SHOW = true
        const val HIDE = false
    }

    val userLiveData = MutableLiveData<UserModel>()
    val userImageLiveData = MutableLiveData<String>()
    val subscriptionBadgeLiveData = MutableLiveData<Boolean>()
    val accountItemsLiveData = MutableLiveData<List<AccountItem>>()
    val subscriptionLiveData = MutableLiveData<Boolean>()
    val emailShowcaseLiveData = MutableLiveData<Boolean>()
    val versionForReviewApp = MutableLiveData<String>()
    /**
     * This scope uses the main dispatcher, because setupAccountItems assigns LiveData.value
     * directly, and that must happen on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * setupUser assigns this before the chain reaches setupAccountItems, which reads it; calling
     * setupAccountItems any earlier would throw.
     */
    private lateinit var currentUser: UserModel
    private var hasBeenPaused = false
    /**
     * onResumed dereferences this with !!, so initAccount must run before the first pause.
     */
    private var currentId: String? = null
    /**
     * If the news fetch fails, this keeps its previous value, which is zero on the first load.
     */
    private var readUpdates: Int = 0
    private var duelsToAccept: Int = 0

    /**
     * A null result or an error ends the chain here, so nothing after the user step is published.
     */
    private val callback = object : RepositoryCallback<UserModel, Exception> {
        override fun onSuccess(result: UserModel?) {
            result?.let {
                setupUser(it)
                setupSubscriptionAd(it)
                checkForUpdateNews()
                checkEmailShowcase(it)
            }
        }

        override fun onError(error: Exception) {

        }

    }

    /**
     * Both branches go on to the duels fetch, so failed news still lets the account list appear.
     */
    private val updateNewsCallback = object : RepositoryCallback<List<UpdateNewModel>, Exception> {
        override fun onSuccess(result: List<UpdateNewModel>) {
            checkForReadUpdateNews(result)
            checkForDuels()
        }

        override fun onError(error: Exception) {
            checkForDuels()
        }

    }

    /**
     * Both branches build the account items; on error, duelsToAccept keeps its last value.
     */
    private val duelsCallback = object : RepositoryCallback<Map<Int, List<DuelModel>>, Exception> {
        override fun onSuccess(result: Map<Int, List<DuelModel>>) {
            checkForDuelsToAccept(DuelListUtils.getPrintableList(result))
            setupAccountItems()
        }

        override fun onError(error: Exception) {
            setupAccountItems()
        }

    }

    /**
     * The prompt is shown only on a true result.
     */
    private val emailShowcaseCallback = object : RepositoryCallback<Boolean, Exception> {

        override fun onSuccess(result: Boolean) {
            if (result) {
                showEmailShowcase()
            }
        }

    }

    private val inAppReviewVersionCallback = object : RepositoryCallback<String, Exception> {
        override fun onSuccess(result: String?) {
            result?.let {
                versionForReviewApp.postValue(it)
            }
        }

    }

    /**
     * The returned user is ignored; a successful save only hides the email prompt.
     */
    private val mailAddedCallback = object : RepositoryCallback<UserModel, Exception> {
        override fun onSuccess(result: UserModel?) {
            emailShowcaseLiveData.postValue(HIDE)
        }

    }

    fun initAccount(id: String) {
        getCurrentUser(id)
        checkForVersionToShowInAppReview()
    }

    private fun setupUser(user: UserModel) {
        currentUser = user
        userLiveData.postValue(currentUser)
        subscriptionBadgeLiveData.postValue(userIsSubscriber(currentUser))

        // A user without an image posts nothing, so observers keep any earlier image.
        currentUser.image?.let {
            userImageLiveData.postValue(it.standard)
        }
    }

    private fun setupSubscriptionAd(user: UserModel) {
        if (userIsSubscriber(user)) {
            subscriptionLiveData.postValue(HIDE)
        } else {
            subscriptionLiveData.postValue(SHOW)
        }
    }

    private fun getCurrentUser(id: String) {
        currentId = id
        userRepository.getUser(id, callback = callback)
    }

    private fun userIsSubscriber(user: UserModel): Boolean {
        return user.isSubscriber
    }

    private fun checkForUpdateNews() {
        appSettingsRepository.getAppUpdatesNews(updateNewsCallback)
    }

    private fun checkForReadUpdateNews(updateNews: List<UpdateNewModel>) {
        // For example, three news entries with one marked read give readUpdates = 2.
        readUpdates = updateNews.filter { !it.read }.size
    }

    private fun checkForDuels() {
        duelsRepository.getDuels("CURRENT_WEEK", true, false, duelsCallback)
    }

    private fun checkForDuelsToAccept(duels: List<PrintableItem>) {
        // The count is reset first, so running the chain again after a resume recounts from
        // scratch instead of adding to the old total.
        duelsToAccept = 0
        duels.forEach {
            if (shouldIncreasePendingDuelsCount(it))
                duelsToAccept++
        }
    }

    // view type 1 marks a duel item, state 0 a duel still to be accepted
    private fun shouldIncreasePendingDuelsCount(item: PrintableItem): Boolean {
        // The cast relies on every item with view type 1 being a DuelModel. Only duels in state 0
        // where the current user is the challenged one are counted.
        return if (item.getViewType() == 1) {
            val duel = item as DuelModel
            duel.state == 0 && duel.challengedUser.itsMe
        } else {
            false
        }
    }

    private fun checkEmailShowcase(user: UserModel) {
        // The email lookup happens only for users with no email who have already earned points.
        if (user.email == null && user.stats.totalPoints > 0) {
            appSettingsRepository.shouldShowEmailShowcase(emailShowcaseCallback)
        }
    }

    private fun showEmailShowcase() {
        emailShowcaseLiveData.postValue(SHOW)
        // This records that the prompt was shown, after posting SHOW.
        appSettingsRepository.saveEmailShowcaseShown()
    }

    private fun checkForVersionToShowInAppReview() {
        appSettingsRepository.getVersionForInAppReview(inAppReviewVersionCallback)
    }

    private fun setupAccountItems() {
        scope.launch {
            // The launched block reads currentUser and both counters when it runs, and publishes
            // them together as one item list.
            accountItemsLiveData.value = AccountUtils.getAccountItemListWithPredictions(
                    currentUser.stats.currentWeekPoints,
                    currentUser.stats.lastWeekPoints,
                    currentUser.stats.topWeekPoints,
                    currentUser.stats.lastUpdate,
                    currentUser.stats.totalPoints,
                    userIsSubscriber(currentUser),
                    readUpdates,
                    duelsToAccept
            )
        }
    }

    fun saveMail(email: String) {
        userRepository.addUserEmail(email, mailAddedCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResumed() {
        // The first resume after initAccount is skipped; the user is reloaded only once a pause
        // has been seen.
        if (hasBeenPaused) {
            userRepository.getUserFromLocalWithFallback(currentId!!, callback)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPaused() {
        hasBeenPaused = true
    }

}
