package com.application.zomato.phoneverification.network

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * JSON posts to a full url with the caller's headers: the OTP request answers with a
 * PhoneVerificationResponse, any other post with raw JSON.
 */
interface EditionVerificationApi {

    @POST
    suspend fun postOtpModel(
        @Url url: String,
        @Body requestBody: JsonObject,
        @HeaderMap headers: Map<String, String?>
    ): Response<PhoneVerificationResponse>

    @POST
    suspend fun postJson(
        @Url url: String,
        @Body requestBody: JsonObject,
        @HeaderMap headers: Map<String, String?>
    ): Response<JsonElement>
}
