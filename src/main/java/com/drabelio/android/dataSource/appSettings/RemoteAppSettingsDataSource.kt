/*
 * Fetches app settings, subscription products and update news from the server, uploads an image,
 * and validates an email, a code and an in-app purchase. Each method awaits the asynchronous
 * result of AppSettingsApiService inside safeApiCall, with the error message "error".
 * handleResponse then turns the Retrofit Response into ApiResult.Success with its body, or into
 * ApiResult.Error with an IOException that holds the HTTP status message. The product and purchase
 * calls first pass their ApiUtils path through storeUrl, so configuration can send them to another
 * host.
 */
package com.drabelio.android.dataSource.appSettings

import com.drabelio.android.GolesApplication
import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.ApiUtils
import com.drabelio.android.api.AppSettingsApiService
import com.drabelio.android.api.entityModel.AppProductEntity
import com.drabelio.android.api.entityModel.AppSettingsEntity
import com.drabelio.android.api.entityModel.CodeParams
import com.drabelio.android.api.entityModel.EmailParams
import com.drabelio.android.api.entityModel.ImageEntity
import com.drabelio.android.api.entityModel.PurchaseValidationEntity
import com.drabelio.android.api.entityModel.UpdateEntity
import com.drabelio.android.dataSource.safeApiCall
import com.google.gson.Gson

import java.io.File
import java.io.IOException

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

/**
 * Remote side of the app settings: only the server calls are overridden, the local ones keep
 * the interface defaults.
 */
class RemoteAppSettingsDataSource @Inject constructor(
    private val appSettingsApiService: AppSettingsApiService
) : AppSettingsDataSource {

    /**
     * Every call here goes through handleResponse, so a non-2xx reply becomes an Error that
     * carries only the status message, never the error body.
     */
    override suspend fun getAppSettings(): ApiResult<AppSettingsEntity> =
        safeApiCall(call = { handleResponse(appSettingsApiService.getAppSettingsAsync().await()) }, errorMessage = "error")

    /**
     * Unlike getAppSettings, this call receives its URL, which storeUrl builds from
     * GET_PRODUCTS_SERVICE_PATH.
     */
    override suspend fun getSubscriptionProducts(): ApiResult<List<AppProductEntity>> =
        safeApiCall(call = { handleResponse(appSettingsApiService.getSubscriptionsProductsAsync(storeUrl(ApiUtils.GET_PRODUCTS_SERVICE_PATH)).await()) }, errorMessage = "error")

    /**
     * There is no parameter, and the list returned is the response body exactly as received.
     */
    override suspend fun getUpdateNews(): ApiResult<List<UpdateEntity>> =
        safeApiCall(call = { handleResponse(appSettingsApiService.getAppUpdateNewsAsync().await()) }, errorMessage = "error")

    /**
     * The file at path is sent as the multipart part "image".
     */
    override suspend fun uploadImage(path: String): ApiResult<ImageEntity> = safeApiCall(
        call = {
            val file = File(path)
            val part = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            handleResponse(appSettingsApiService.uploadImageAsync(part).await())
        },
        errorMessage = "error"
    )

    /**
     * The address travels inside an EmailParams body. The result carries only success or failure.
     */
    override suspend fun validateEmail(email: String): ApiResult<Unit> =
        safeApiCall(call = { handleResponse(appSettingsApiService.validateEmailAsync(EmailParams(email)).await()) }, errorMessage = "error")

    /**
     * CodeParams takes the code first and the email second, the reverse of this method's
     * parameters. Both are Strings, so a swap would still compile.
     */
    override suspend fun validateCode(email: String, code: String): ApiResult<Unit> =
        safeApiCall(call = { handleResponse(appSettingsApiService.validateCodeAsync(CodeParams(code, email)).await()) }, errorMessage = "error")

    /**
     * The store receipt travels as the text of the "receipt" field.
     */
    override suspend fun validateInAppPurchase(receipt: String): ApiResult<Unit> = safeApiCall(
        call = {
            val body = Gson().toJsonTree(PurchaseValidationEntity(receipt)).asJsonObject
            handleResponse(appSettingsApiService.validateAppPurchaseAsync(storeUrl(ApiUtils.VALIDATE_PURCHASE_SERVICE_PATH), body).await())
        },
        errorMessage = "error"
    )

    /**
     * The store calls go to store_url of res/raw/app when it is set, with the ApiUtils path:
     * "https://host/receipt/validate" becomes store_url + "receipt/validate".
     */
    private fun storeUrl(serviceUrl: String): String =
        GolesApplication.getConfigProperties()?.getProperty("store_url")
            ?.let { it + serviceUrl.substringAfter("//").substringAfter('/') } ?: serviceUrl

    /**
     * Success needs a body: on a 2xx reply without one, the !! throws a NullPointerException
     * inside the lambda given to safeApiCall.
     */
    private fun <T : Any> handleResponse(response: Response<T>): ApiResult<T> =
        if (response.isSuccessful) {
            ApiResult.Success(response.body()!!)
        } else {
            // Only the status message survives here. addFriend in RemoteUserDataSource is the
            // method that parses an error body instead.
            ApiResult.Error(IOException(response.message()))
        }
}
