/*
 * Declares the Retrofit endpoints for the Edition card flows: onboarding, address, forms, KYC
 * options, FAQ, polling and token fetching. Every method takes its full target through @Url, so
 * any base URL configured on Retrofit is replaced by the string the caller passes, such as the
 * URLs built in EditionIntentRouter. Methods that return Call do nothing until the caller runs
 * execute or enqueue on the result. The suspend methods run inside a coroutine. Those that return
 * a plain body type throw on a non-2xx status, while the one that returns Response hands back the
 * status for the caller to check.
 */
package com.zomato.edition

import com.google.gson.JsonElement
import com.zomato.edition.address.models.EditionAddressGetRequest
import com.zomato.edition.address.models.EditionAddressPostRequest
import com.zomato.edition.address.models.EditionAddressPostResponse
import com.zomato.edition.address.models.EditionAddressResponse
import com.zomato.edition.faq.models.EditionFaqResponse
import com.zomato.edition.form.additional.models.EditionFormAdditionalPostResponse
import com.zomato.edition.form.basic.models.EditionFieldResponse
import com.zomato.edition.form.basic.models.EditionFormBasicPollerModel
import com.zomato.edition.form.basic.models.EditionFormBasicPollingRequest
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.edition.form.schedule.models.EditionFormSchedulePostRequestModel
import com.zomato.edition.network.EditionTSPTokenResponse
import com.zomato.edition.onboarding.models.EditionOnboardingAcceptResponse
import com.zomato.edition.onboarding.models.EditionOnboardingResponse
import com.zomato.edition.onboarding.models.OnboardingModel
import com.zomato.edition.options.EditionKYCOptionsPostResponseModel
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionFormPostRequestModel
import com.zomato.library.editiontsp.misc.models.EditionKYCOptionsGetResponseModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.Response

interface EditionApiService {

    /**
     * A GET carries no body, so whatever the form needs must already be encoded in the URL.
     */
    @GET
    fun getAdditionalForm(
        @Url url: String
    ): Call<EditionFormGetResponseModel>

    /**
     * Despite its name, this sends a POST, so the schedule request travels as a serialized body.
     */
    @POST
    fun getScheduleForm(
        @Url url: String,
        @Body request: EditionFormScheduleGetRequestModel?
    ): Call<EditionFormGetResponseModel>

    /**
     * A raw RequestBody is sent as-is and skips the converter, so the caller chooses its content
     * type and encoding.
     */
    @POST
    fun submitKycOptions(
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionKYCOptionsPostResponseModel>

    /**
     * Onboarding page, accept and post all send the same OnboardingModel and differ only in URL
     * and response type.
     */
    @POST
    fun getOnboardingPage(
        @Url url: String,
        @Body request: OnboardingModel
    ): Call<EditionOnboardingResponse>

    @POST
    fun acceptOnboarding(
        @Url url: String,
        @Body request: OnboardingModel
    ): Call<EditionOnboardingAcceptResponse>


    @POST
    fun getAddress(
        @Url url: String,
            @Body request: EditionAddressGetRequest
    ): Call<EditionAddressResponse>


    @POST
    fun postAddress(
        @Url url: String,
        @Body request: EditionAddressPostRequest
    ): Call<EditionAddressPostResponse>

    @POST
    fun postAdditionalForm(
        @Url url: String,
        @Body request: EditionFormPostRequestModel
    ): Call<EditionFormAdditionalPostResponse>


    /**
     * Shares its request model with postAdditionalForm but parses the reply into a different
     * response type.
     */
    @POST
    fun postForm(
        @Url url: String,
        @Body request: EditionFormPostRequestModel
    ): Call<EditionFormPostResponseModel>

    @POST
    fun postScheduleForm(
        @Url url: String,
        @Body request: EditionFormSchedulePostRequestModel?
    ): Call<EditionFormPostResponseModel>

    @POST
    fun postFaq(
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionFaqResponse>


    @GET
    fun getBasicForm(
        @Url url: String
    ): Call<EditionFormGetResponseModel>

    @POST
    fun postOnboarding(
        @Url url: String,
        @Body request: OnboardingModel
    ): Call<EditionOnboardingResponse>

    @POST
    fun fetchKycOptions(
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionKYCOptionsGetResponseModel>


    @POST
    fun postBasicForm(
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionFieldResponse>

    /**
     * Returns the parsed body directly, so an HTTP error surfaces as an exception in the calling
     * coroutine rather than as a value.
     */
    @POST
    suspend fun pollBasicForm(
        @Url url: String,
        @Body request: EditionFormBasicPollingRequest
    ): EditionFormBasicPollerModel


    /**
     * Wrapping the result in Response lets the caller read the status code and headers, and a
     * non-2xx reply does not throw.
     */
    @POST
    suspend fun fetchTspToken(
        @Url url: String,
        @Body body: RequestBody
    ): Response<EditionTSPTokenResponse>

    /**
     * Returns an untyped JSON tree, leaving the caller to pick fields without a dedicated model.
     */
    @POST
    suspend fun postForJson(
        @Url url: String,
        @Body body: RequestBody
    ): JsonElement
}
