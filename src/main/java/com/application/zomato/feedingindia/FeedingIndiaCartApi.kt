/*
 * Declares three POST endpoints for the donation cart: fetching the cart, placing an order and
 * checking its payment status, each taking a caller-built request body.
 */
package com.application.zomato.feedingindia

import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaResponseContainer
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentStatusResponseWrapper
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPlaceOrderResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface FeedingIndiaCartApi {

    /**
     * A suspend Retrofit call with a plain return type throws on a non-success HTTP status rather
     * than returning it.
     */
    @POST("feedingindia/get_order_status")
    suspend fun getOrderStatus(
        @Body body: RequestBody
    ): FeedingIndiaCartPaymentStatusResponseWrapper

    @POST("feedingindia/get_cart")
    suspend fun getCart(
        @Body body: RequestBody
    ): FeedingIndiaResponseContainer

    @POST("feedingindia/make_order")
    suspend fun makeOrder(
        @Body body: RequestBody
    ): FeedingIndiaCartPlaceOrderResponse

}
