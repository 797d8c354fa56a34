/*
 * Retrofit calls for payment setup: an access token, fetched either as a suspend call or as a
 * Call, and two kinds of payment hash built from request bodies.
 */
package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.ui.base.payments.models.GenericPaymentHashRequestBody
import com.daldelia.quickdelivery.ui.base.payments.models.GenericPaymentHashResponse
import com.daldelia.quickdelivery.ui.base.payments.models.InitSdkResponse
import com.daldelia.quickdelivery.ui.base.payments.models.PaymentHashRequestBody
import com.daldelia.quickdelivery.ui.base.payments.models.PaymentHashResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PaymentApi {
    @GET("v3/payments/zomato/generate_access_token/")
    suspend fun getAccessToken(): InitSdkResponse

    /**
     * Same endpoint as getAccessToken, but it returns a Call so it can be executed or enqueued
     * outside coroutines.
     */
    @GET("v3/payments/zomato/generate_access_token/")
    fun getAccessTokenCall(): Call<InitSdkResponse>

    /**
     * The only path in this interface without a version prefix.
     */
    @POST("zomato_payment_hash")
    suspend fun generateZomatoPaymentHash(@Body body: PaymentHashRequestBody): PaymentHashResponse

    @POST("v5/payments/zomato/generate_payment_hash/")
    suspend fun generateGenericPaymentHash(@Body body: GenericPaymentHashRequestBody): GenericPaymentHashResponse
}
