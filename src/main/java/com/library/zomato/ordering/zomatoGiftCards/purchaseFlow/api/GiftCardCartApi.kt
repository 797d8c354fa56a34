/*
 * Declares the Retrofit calls that post the gift card cart, ask for payment status and place the
 * order. Each is a suspend POST that returns the parsed response body.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCartApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatus
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftPlaceOrderResponseData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GiftCardCartApi {

    @POST
    suspend fun postCart(@Url url: String, @Body body: GiftCartRequestData): GiftCardCartApiData

    @POST
    suspend fun postPaymentStatus(@Url url: String, @Body body: GiftCartPaymentStatusRequest): GiftCartPaymentStatus

    /**
     * Takes a different request type and returns a different response type than postCart, though
     * it follows the same pattern.
     */
    @POST
    suspend fun placeOrder(@Url url: String, @Body body: GiftPlaceOrderRequestData) : GiftPlaceOrderResponseData
}
