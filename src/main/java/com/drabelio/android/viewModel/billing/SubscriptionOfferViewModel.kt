/*
 * Runs the subscription purchase screen: it connects to billing, collects subscription products
 * keyed by type, and launches the purchase for the chosen type. initViewModel registers this
 * callback and connects, and the connection then requests products. onInAppProductsReady merges
 * them and publishes once types 1 and 2 are both present, preselecting 2. onBuyPressed keeps the
 * activity and loads the local user, and buyProduct runs only if the checks in canBuyProduct pass.
 * purchaseFlowLiveData carries PURCHASE_STARTED before the store flow and PURCHASE_ENDED on
 * completion or error.
 */
package com.drabelio.android.viewModel.billing

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drabelio.android.repository.RepositoryCallback
import com.drabelio.android.repository.billing.BillingRepository
import com.drabelio.android.repository.billing.BillingRepositoryCallback
import com.drabelio.android.repository.model.InAppProductModel
import com.drabelio.android.repository.model.UserModel
import com.drabelio.android.repository.user.RemoteUserRepository
import com.drabelio.annotations.PlayStore

import javax.inject.Inject

class SubscriptionOfferViewModel @Inject constructor(
        @PlayStore private val billingRepository: BillingRepository,
        private val userRepository: RemoteUserRepository) : ViewModel(), BillingRepositoryCallback {

    val inAppProductsLiveData: MutableLiveData<Map<Int, InAppProductModel>> = MutableLiveData()
    val apiErrorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val feedbackLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val purchaseFlowLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Insertion-ordered; a repeated type replaces the earlier entry, since putAll overwrites keys.
     */
    private val productMap: MutableMap<Int, InAppProductModel> = LinkedHashMap()

    /**
     * -1 means nothing is selected, which canBuyProduct rejects.
     */
    private var selectedSubscriptionType = -1

    private lateinit var activity: Activity

    override fun onNoPurchases() {
        super.onNoPurchases()
        // Not needed
    }

    fun initViewModel() {
        addBillingCallbackAndConnectToBillingClient()
    }

    private fun addBillingCallbackAndConnectToBillingClient() {
        billingRepository.addBillingRepositoryCallback(this)
        billingRepository.connectBillingClient()
    }

    //<editor-fold desc="BillingRepositoryCallback">
    override fun onBillingClientConnected() {
        billingRepository.checkSubscriptionProducts()
    }

    override fun onInAppProductsReady(productList: List<InAppProductModel>) {
        // associateBy keeps the last product per type: [A type 1, B type 1] gives {1: B}.
        productMap.putAll(transformProductsToMap(productList))
        publishProductsIfProductListIsNotEmptyAndContainsDesiredProducts()
    }

    private fun transformProductsToMap(productList: List<InAppProductModel>):
            Map<Int, InAppProductModel> = productList.associateBy { it.type }

    private fun publishProductsIfProductListIsNotEmptyAndContainsDesiredProducts() {
        // Types {1} alone publish nothing; {1, 2} select 2 and post the map, replacing any earlier
        // choice with 2 on every such call.
        if ((productMap.isNotEmpty() && productMap.containsKey(2)) &&
                productMap.containsKey(1)) {
            selectSubscription(2)
            inAppProductsLiveData.postValue(productMap)
        }
    }

    fun selectSubscription(type: Int) {
        selectedSubscriptionType = type
    }

    override fun onApiError() {
        apiErrorLiveData.postValue(true)
        purchaseFlowLiveData.postValue(PURCHASE_ENDED)
    }

    override fun onStoreError() {
        purchaseFlowLiveData.postValue(PURCHASE_ENDED)
    }

    override fun onPurchaseDone(idProduct: String) {
        purchaseFlowLiveData.postValue(PURCHASE_ENDED)
        feedbackLiveData.postValue(SubscriptionOfferViewModel.SHOW)
    }
    //</editor-fold>

    fun onBuyPressed(activity: Activity) {
        // Stored for buyProduct, which reads it once the user lookup calls back.
        this.activity = activity
        checkIfUserCanBuyProduct()
    }

    private fun checkIfUserCanBuyProduct() {
        userRepository.getUserFromLocal(userCallback)
    }

    private val userCallback: RepositoryCallback<UserModel, Exception> = object : RepositoryCallback<UserModel, Exception> {
        override fun onSuccess(result: UserModel?) {
            result?.let {
                // Example: type 2 selected, products loaded and a non-subscriber user, so the
                // purchase starts; a subscriber or a null result posts nothing.
                if (canBuyProduct(it))
                    buyProduct()
            }
        }

        override fun onError(error: Exception) {
            super.onError(error)
        }
    }

    private fun canBuyProduct(userModel: UserModel) = selectedSubscriptionType != -1 && productMap.isNotEmpty() && !userModel.isSubscriber

    private fun buyProduct() {
        purchaseFlowLiveData.postValue(PURCHASE_STARTED)
        billingRepository.launchBillingFlow(activity, getSelectedProduct())
    }

    /**
     * The !! requires the selected type to be a key of productMap; canBuyProduct checks only that
     * the map is non-empty.
     */
    private fun getSelectedProduct(): InAppProductModel = productMap[selectedSubscriptionType]!!

    companion object {
        private const val LOG_TAG = "GOLES_BILLING_MODEL"
        private const val SHOW = true
        const val PURCHASE_STARTED = 1
        const val PURCHASE_ENDED = 2
    }
}
