/*
 * Loads a user by id for the settings screen, publishing that user and an account item list built
 * from whether they are a subscriber, and restores store purchases on request. initSettings stores
 * the id and queries the user repository, whose callback posts both values. After any pause, each
 * resume repeats the query with the stored id. restoreProducts connects to the billing client
 * lazily, and restoring then starts from onBillingClientConnected. Results arrive as true on
 * purchasesRestoredLiveData or noPurchasesLiveData.
 */
package com.drabelio.android.viewModel.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.billing.BillingRepository
import com.drabelio.android.repository.billing.BillingRepositoryCallback
import com.drabelio.android.repository.model.InAppProductModel
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.user.RemoteUserRepository
import com.drabelio.android.ui.recycler.account.AccountItem
import com.drabelio.android.utils.AccountUtils
import com.drabelio.annotations.PlayStore

import javax.inject.Inject

class SettingsViewModel @Inject constructor(
        @PlayStore private val billingRepository: BillingRepository,
        private val userRepository: RemoteUserRepository) : ViewModel(), LifecycleObserver, BillingRepositoryCallback {

    val userLiveData: MutableLiveData<UserModel> = MutableLiveData()
    val accountItemsLiveData: MutableLiveData<List<AccountItem>> = MutableLiveData()
    val purchasesRestoredLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val noPurchasesLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Stored by getCurrentUser and reused by onResumed, which dereferences it with !!, so
     * initSettings must run before the first pause.
     */
    private var currentId: String? = null
    /**
     * Becomes true only in onBillingClientConnected and never resets; it decides whether
     * restoreProducts connects or restores directly.
     */
    private var connectedToBillingClient = false
    /**
     * Keeps the first resume from repeating the load that initSettings starts; once set it stays
     * true, so every later resume reloads.
     */
    private var hasBeenPaused = false

    //<editor-fold desc="Callback">
    private val callback: RepositoryCallback<UserModel, Exception> =
            object : RepositoryCallback<UserModel, Exception> {
                override fun onSuccess(result: UserModel?) {
                    // A null result posts nothing, and onError below drops errors, so observers
                    // keep their last values.
                    result?.let {
                        userLiveData.postValue(it)
                        accountItemsLiveData.postValue(AccountUtils.getDefaultItems(userIsSubscriber(it)))
                    }
                }

                override fun onError(error: Exception) {
                }
            }

    override fun onApiError() {
    }

    override fun onStoreError() {

    }

    override fun onInAppProductsReady(productList: List<InAppProductModel>) {
        super.onInAppProductsReady(productList)
        // Not needed
    }
    //</editor-fold>

    fun initSettings(id: String) {
        getCurrentUser(id)
    }

    private fun getCurrentUser(id: String) {
        currentId = id
        userRepository.getUserFromLocalWithFallback(id, callback)
    }

    private fun userIsSubscriber(user: UserModel) = user.isSubscriber

    /**
     * On the first call the client is not connected, so this registers and connects, and
     * restorePurchases runs from onBillingClientConnected; later calls restore at once.
     */
    fun restoreProducts() {
        // Connect to the billing client first if not done yet; restoring follows once connected
        if (!connectedToBillingClient) {
            addBillingCallbackAndConnectToBillingClient()
        } else {
            billingRepository.restorePurchases()
        }
    }

    private fun addBillingCallbackAndConnectToBillingClient() {
        // Registered before connecting so that the connection event reaches this object.
        billingRepository.addBillingRepositoryCallback(this)
        billingRepository.connectBillingClient()
    }

    //<editor-fold desc="BillingEvents">
    override fun onBillingClientConnected() {
        connectedToBillingClient = true
        billingRepository.restorePurchases()
    }

    override fun onPurchaseDone(idProduct: String) {
        purchasesRestoredLiveData.postValue(true)
    }

    override fun onNoPurchases() {
        noPurchasesLiveData.postValue(true)
    }
    //</editor-fold>

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResumed() {
        if (hasBeenPaused)
            userRepository.getUserFromLocalWithFallback(currentId!!, callback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPaused() {
        hasBeenPaused = true
    }

    companion object {
        const val SHOW = true
        const val HIDE = false
    }
}
