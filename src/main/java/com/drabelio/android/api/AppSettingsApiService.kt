/*
 * Retrofit interface for app-wide calls: settings, announcements, validation of recovery codes and
 * emails, image upload, purchase receipt validation and the subscription product list. Each method
 * returns a Deferred of Response, so callers await it and check the status themselves. On failure,
 * the error body can be handed to ApiErrorUtils.getApiException.
 */
package com.drabelio.android.api

import com.drabelio.android.api.entityModel.AppProductEntity
import com.drabelio.android.api.entityModel.AppSettingsEntity
import com.drabelio.android.api.entityModel.CodeParams
import com.drabelio.android.api.entityModel.EmailParams
import com.drabelio.android.api.entityModel.ImageEntity
import com.drabelio.android.api.entityModel.UpdateEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

interface AppSettingsApiService {

    @GET(ApiUtils.RACK_SERVICES_PATH + "/settings")
    fun getAppSettingsAsync(): Deferred<Response<AppSettingsEntity>>

    @PUT(ApiUtils.RACK_SERVICES_PATH + "/validate/recover_code")
    fun validateCodeAsync(@Body codeParams: CodeParams):
            Deferred<Response<Unit>>

    @PUT(ApiUtils.RACK_SERVICES_PATH + "/validate/email")
    fun validateEmailAsync(@Body emailParams: EmailParams):
            Deferred<Response<Unit>>

    @GET(ApiUtils.RACK_SERVICES_PATH + "/announcement")
    fun getAppUpdateNewsAsync(): Deferred<Response<List<UpdateEntity>>>

    @Multipart
    @POST(ApiUtils.RACK_SERVICES_PATH + "/image")
    fun uploadImageAsync(@Part image: MultipartBody.Part) :
            Deferred<Response<ImageEntity>>

    @POST
    fun validateAppPurchaseAsync(
            @Url serviceUrl: String?  = ApiUtils.VALIDATE_PURCHASE_SERVICE_PATH,
            @Body receipt: JsonObject): Deferred<Response<Unit>>

    @GET
    fun getSubscriptionsProductsAsync(
            @Url serviceUrl: String?  = ApiUtils.GET_PRODUCTS_SERVICE_PATH):
            Deferred<Response<List<AppProductEntity>>>
}
