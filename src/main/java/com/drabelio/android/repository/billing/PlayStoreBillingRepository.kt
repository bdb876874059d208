/*
 * Connects the app's subscription catalogue to Google Play Billing. It loads the enabled
 * subscription products from a local cache or the server, asks Play for their SKU details, and
 * hands merged models to one registered callback. Purchases go from launchBillingFlow through
 * onPurchasesUpdated, and each receipt is sent to the server for validation before onPurchaseDone
 * is reported. connectBillingClient must run first, because every query and purchase path uses
 * billingClient. Results arrive through listener methods or IO coroutines rather than as return
 * values.
 */
package com.drabelio.android.repository.billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.entityModel.AppProductEntity
import com.drabelio.android.dataSource.appSettings.AppSettingsDataSource
import com.drabelio.android.repository.model.BillingMapper
import com.drabelio.android.repository.model.InAppProductModel
import com.drabelio.annotations.Local
import com.drabelio.annotations.Remote

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PlayStoreBillingRepository @Inject constructor(
    @Remote private val remoteAppSettingsDataSource : AppSettingsDataSource,
    @Local private val localAppSettingsDataSource: AppSettingsDataSource,
    private val appContext : Context,
    private val billingMapper : BillingMapper
) : BillingRepository, PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener {

    companion object {
        private const val LOG_TAG = "GOLES_BILLING"
    }

    /**
     * Assigned only in instantiateAndConnectPlayBillingService; any query or purchase call made
     * before connectBillingClient hits this lateinit property while it is uninitialised and
     * throws.
     */
    private lateinit var billingClient : BillingClient
    /**
     * Holds a single listener: a later addBillingRepositoryCallback replaces the earlier one, and
     * while it is null every result is dropped.
     */
    private var billingRepositoryCallback : BillingRepositoryCallback? = null
    /**
     * Coroutines launched here run on the IO dispatcher, so callbacks fired from them arrive off
     * the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Products last sent to Play, kept so the SKU details response can be paired with the server
     * entities it was asked for.
     */
    private var inAppProducts : List<AppProductEntity> = emptyList()

    override fun connectBillingClient() {
        instantiateAndConnectPlayBillingService()
    }

    private fun instantiateAndConnectPlayBillingService() {
        // The repository registers itself as purchases listener, so finished purchase flows come
        // back to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(appContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        connectToPlayBillingService()
    }

    private fun connectToPlayBillingService() {
        // startConnection is skipped when the client already reports ready.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    /**
     * The callback is told of the connection whatever response code the setup result holds.
     */
    override fun onBillingSetupFinished(response: BillingResult) {
        billingRepositoryCallback?.onBillingClientConnected()
    }



    override fun checkSubscriptionProducts() {
        // The product lookup is awaited before Play is queried, so the SKU query always uses the
        // list chosen by getEnabledProducts.
        scope.launch {
            val  serverProductsRequest = async {
                getEnabledProducts()
            }
            checkForStoreProducts(serverProductsRequest.await())
        }
    }

    /**
     * A non-empty local list is returned without any network call; only a null or empty cache
     * leads to the remote request.
     */
    internal suspend fun getEnabledProducts() : List<AppProductEntity> {
        val localProducts =
            localAppSettingsDataSource.getLocalSubscriptionProducts()
        return if (localProducts.isNullOrEmpty()) {
            val enabledRemoteProducts =
                remoteAppSettingsDataSource.getSubscriptionProducts()

            getProductsOrNotifyError(enabledRemoteProducts)


        } else {
            localProducts
        }
    }

    /**
     * A null result gives an empty list with no callback. Any non-Success result reports
     * onApiError and gives an empty list. A Success result is saved locally and its data returned,
     * so the next lookup is served from the cache.
     */
    internal suspend fun getProductsOrNotifyError(
        apiResult: ApiResult<List<AppProductEntity>>?
    ): List<AppProductEntity> {
        return when(apiResult) {
            null -> {
                emptyList()
            }
            !is ApiResult.Success -> {
                billingRepositoryCallback?.onApiError()
                emptyList()
            }
            else -> {
                apiResult.data.also {
                    localAppSettingsDataSource.saveSubscriptionProducts(apiResult.data)
                }
            }
        }
    }

    /**
     * The list is stored before the params are built, because both getSubscriptionProductParams
     * and the later details response read inAppProducts; an empty list is still queried.
     */
    internal fun checkForStoreProducts(productsIds: List<AppProductEntity>) {
        inAppProducts = productsIds
        val subscriptionProductsParams = getSubscriptionProductParams()
        billingClient.querySkuDetailsAsync(subscriptionProductsParams, this)
    }

    private fun getSubscriptionProductParams()
            : SkuDetailsParams  {
        val productsIdList = billingMapper.getIdListFromProducts(inAppProducts)
        return SkuDetailsParams.newBuilder()
            .setSkusList(productsIdList)
            .setType(BillingClient.SkuType.SUBS)
            .build()
    }

    override fun onSkuDetailsResponse(
        billingResult: BillingResult   ,
        skuDetails: MutableList<SkuDetails>?
    ) {
        // Any code other than OK reports onStoreError, and no product list is delivered.
        if (billingResult.responseCode != OK) {
            billingRepositoryCallback?.onStoreError()
        } else {
            setupStoreProductsAndSendCallback(skuDetails)
        }
    }

    /**
     * A null details list still yields onInAppProductsReady with an empty list, so a successful
     * query always answers the caller.
     */
    private fun setupStoreProductsAndSendCallback(storeProductsReceived: MutableList<SkuDetails>?) {
        val inAppProductsModels = arrayListOf<InAppProductModel>()
        if (storeProductsReceived != null) {
            inAppProductsModels.addAll(
                billingMapper.getInAppProductModels(inAppProducts
                    , storeProductsReceived)
            )
        }
        billingRepositoryCallback?.onInAppProductsReady(inAppProductsModels)
    }

    override fun launchBillingFlow(
        activity: Activity,
        inAppProductModel: InAppProductModel
    ) {
        val purchaseProductParams = getProductPurchaseParams(inAppProductModel)
        billingClient.launchBillingFlow(activity, purchaseProductParams)
    }

    /**
     * SkuDetails is rebuilt by parsing the JSON kept in the model, so originalJson must be the
     * string Play returned for that SKU.
     */
    private fun getProductPurchaseParams(inAppProductModel: InAppProductModel) : BillingFlowParams {
        return BillingFlowParams.newBuilder()
            .setSkuDetails(SkuDetails(inAppProductModel.originalJson))
            .build()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult,
                                    purchases: MutableList<Purchase>?) {
        // Handled in the IO scope because validation makes suspending server calls per purchase.
        scope.launch {
            when {
                billingResult.responseCode != OK -> {
                    billingRepositoryCallback?.onStoreError()
                }
                else -> {
                    validatePurchasesWithServer(purchases!!)
                }
            }
        }

    }

    /**
     * Purchases are validated one after another, each awaiting its server answer before the next
     * is sent, so callbacks follow list order.
     */
    internal suspend fun validatePurchasesWithServer(purchases : List<Purchase>) {
        for (purchase in purchases) {
            sendValidationToServer(purchase.sku, purchase.originalJson)
        }
    }

    internal suspend fun sendValidationToServer(idProduct : String, jsonReceipt : String) {
        // Awaited at once, so this returns only after the server has answered for this receipt.
        val apiRequest = scope.async {
                remoteAppSettingsDataSource.validateInAppPurchase(jsonReceipt)
        }
        notifyPurchaseOrNotifyError(idProduct, apiRequest.await())
    }

    /**
     * A null result ends with no callback; Success reports the purchase for idProduct; any other
     * result reports onApiError.
     */
    private fun notifyPurchaseOrNotifyError(idProduct: String, apiResult: ApiResult<Unit>?) {
        when(apiResult) {
            null -> {
                return
            }
            is ApiResult.Success -> {
                billingRepositoryCallback?.onPurchaseDone(idProduct)
            }
            else -> {
                billingRepositoryCallback?.onApiError()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // TO DO: reconnect method
    }

    override fun addBillingRepositoryCallback(callback: BillingRepositoryCallback) {
        this.billingRepositoryCallback = callback
    }

    override fun restorePurchases() {
        // queryPurchases returns its result directly rather than through a listener, so it runs on
        // the IO scope.
        scope.launch {
            queryPurchases()
        }
    }

    private fun queryPurchases() {
        val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
         validatePurchasesOrNotifyNoProducts(purchasesResult)
    }

    /**
     * With no purchases found, onNoPurchases is sent; otherwise the query's own result is passed
     * to onPurchasesUpdated, so restored subscriptions go through the same server validation as
     * new ones.
     */
    private fun validatePurchasesOrNotifyNoProducts(purchasesResult: Purchase.PurchasesResult) {
        val purchaseList = purchasesResult.purchasesList
        if (purchaseList.isNullOrEmpty()) {
            billingRepositoryCallback?.onNoPurchases()
        } else {
            onPurchasesUpdated(purchasesResult.billingResult, purchasesResult.purchasesList)
        }
    }
}
