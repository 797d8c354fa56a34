/*
 * Retrofit service for Edition OTP calls, where every method is a suspending POST to a full URL
 * that the caller passes through @Url, so no path is fixed here. Request and resend methods parse
 * the reply into EditionOTPResponse, while the verify methods return a raw JsonElement and leave
 * parsing to the caller. The variants differ in whether they send the three x-edition-tsp headers
 * (access token, API key, client id) and whether the body is a typed model serialized by the
 * converter or a prebuilt okhttp RequestBody.
 */
package com.application.zomato.phoneverification.network

import com.google.gson.JsonElement
import com.zomato.library.editiontsp.misc.models.EditionOTPRequestModel

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Verification Api for Edition TSP
 */
interface EditionPhoneVerificationApi {

    /**
     * The Response wraps the body, and an HTTP error status does not throw, so callers must check
     * isSuccessful themselves.
     */
    @POST
    suspend fun verifyEditionOtp(@Header("x-edition-tsp-access-token") token: String, @Header("x-edition-tsp-api-key") apiKey: String, @Header("x-edition-tsp-client-id") clientId: String, @Url url: String, @Body file: EditionVerificationRequestModel): Response<JsonElement>

    @POST
    suspend fun requestEditionOtp(@Url url: String, @Body file: EditionOTPRequestModel): Response<EditionOTPResponse>

    /**
     * The RequestBody is sent as given, without the converter, so the caller sets its content type
     * and encoding.
     */
    @POST
    suspend fun verifyEditionOtpRaw(@Header("x-edition-tsp-access-token") token: String, @Header("x-edition-tsp-api-key") apiKey: String, @Header("x-edition-tsp-client-id") clientId: String, @Url url: String, @Body path: RequestBody): Response<JsonElement>

    @POST
    suspend fun requestEditionOtpUrl(@Url url: String, @Body file: EditionOTPRequestModel): Response<EditionOTPResponse>

    @POST
    suspend fun resendEditionOtp(@Header("x-edition-tsp-access-token") token: String, @Header("x-edition-tsp-api-key") apiKey: String, @Header("x-edition-tsp-client-id") clientId: String, @Url url: String, @Body file: EditionOTPRequestModel): Response<EditionOTPResponse>
    @POST
    suspend fun verifyEditionOtpRawV2(@Header("x-edition-tsp-access-token") token: String, @Header("x-edition-tsp-api-key") apiKey: String, @Header("x-edition-tsp-client-id") clientId: String, @Url url: String, @Body path: RequestBody): Response<JsonElement>

    @POST
    suspend fun verifyEditionOtpUrl(@Url url: String, @Body file: EditionVerificationRequestModel): Response<JsonElement>

    @POST
    suspend fun verifyEditionOtpUrlV2(@Url url: String, @Body file: EditionVerificationRequestModel): Response<JsonElement>
    @POST
    suspend fun requestEditionOtpWithHeaders(@Header("x-edition-tsp-access-token") token: String, @Header("x-edition-tsp-api-key") apiKey: String, @Header("x-edition-tsp-client-id") clientId: String, @Url url: String, @Body file: EditionOTPRequestModel): Response<EditionOTPResponse>
}
