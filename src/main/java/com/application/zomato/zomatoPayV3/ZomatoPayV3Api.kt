/*
 * Declares the Retrofit service for the cashless payment flow, with one suspend POST call per
 * step: loading the cart page, fetching the payment confirmation dialog, making the payment and
 * polling transaction status. Each call takes a nullable request body.
 */
package com.application.zomato.zomatoPayV3

import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3PaymentStatusResponseWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ZomatoPayV3Api {
    @POST("cashless/restaurant")
    suspend fun fetchCartPage(@Body requestData:RequestBody?, @QueryMap queries: Map<String, String>): ZomatoPayV3CartPageResponse

    @POST("cashless/payment_confirmation_dialog")
    suspend fun fetchPaymentConfirmationDialog(@Body requestData:RequestBody?): ZomatoPayPaymentConfirmationResponse

    @POST("cashless/make_payment")
    suspend fun makePayment(@Body requestData:RequestBody?): ZomatoPayPlaceOrderResponse

    @POST("cashless/transaction_status")
    suspend fun fetchTransactionStatus(@Body requestData:RequestBody?): ZomatoPayV3PaymentStatusResponseWrapper

}
