package com.zomato.edition

import com.google.gson.i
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
import okhttp3.b0
import retrofit2.b
import retrofit2.http.a
import retrofit2.http.f
import retrofit2.http.o
import retrofit2.http.y
import retrofit2.t

/**
 * Every method takes its endpoint as the url argument, typically one of the EditionIntentRouter
 * URLs, rather than a fixed path.
 */
interface EditionApiService {

    /**
     * This method and getBasicForm are the only ones that send no request body.
     */
    @f
    fun getAdditionalForm(
        @y url: String
    ): b<EditionFormGetResponseModel>

    @o
    fun getScheduleForm(
        @y url: String,
        @a request: EditionFormScheduleGetRequestModel
    ): b<EditionFormGetResponseModel>

    @o
    fun submitKycOptions(
        @y url: String,
        @a body: b0
    ): b<EditionKYCOptionsPostResponseModel>

    @o
    fun acceptOnboarding(
        @y url: String,
        @a request: OnboardingModel
    ): b<EditionOnboardingAcceptResponse>


    @o
    fun getAddress(
        @y url: String,
            @a request: EditionAddressGetRequest
    ): b<EditionAddressResponse>


    @o
    fun postAddress(
        @y url: String,
        @a request: EditionAddressPostRequest
    ): b<EditionAddressPostResponse>

    @o
    fun postAdditionalForm(
        @y url: String,
        @a request: EditionFormPostRequestModel
    ): b<EditionFormAdditionalPostResponse>


    @o
    fun postForm(
        @y url: String,
        @a request: EditionFormPostRequestModel
    ): b<EditionFormPostResponseModel>

    @o
    fun postScheduleForm(
        @y url: String,
        @a request: EditionFormSchedulePostRequestModel
    ): b<EditionFormPostResponseModel>

    @o
    fun postFaq(
        @y url: String,
        @a body: b0
    ): b<EditionFaqResponse>


    @f
    fun getBasicForm(
        @y url: String
    ): b<EditionFormGetResponseModel>

    @o
    fun postOnboarding(
        @y url: String,
        @a request: OnboardingModel
    ): b<EditionOnboardingResponse>

    @o
    fun fetchKycOptions(
        @y url: String,
        @a body: b0
    ): b<EditionKYCOptionsGetResponseModel>


    @o
    fun postBasicForm(
        @y url: String,
        @a body: b0
    ): b<EditionFieldResponse>

    /**
     * As a suspend method returning the bare model, a non-2xx reply or parse failure surfaces as
     * an exception in the calling coroutine, not as a value.
     */
    @o
    suspend fun pollBasicForm(
        @y url: String,
        @a request: EditionFormBasicPollingRequest
    ): EditionFormBasicPollerModel


    @o
    suspend fun fetchTspToken(
        @y url: String,
        @a body: b0
    ): t<EditionTSPTokenResponse>

    /**
     * The untyped result leaves JSON interpretation to the caller, so one method can serve any
     * endpoint.
     */
    @o
    suspend fun postForJson(
        @y url: String,
        @a body: b0
    ): i
}
