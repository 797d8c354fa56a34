/*
 * Declares the Retrofit endpoints for gift card order history, order summary, landing page,
 * customisation and order details. The first four return Call objects, which the caller must
 * execute or enqueue. fetchOrderDetails suspends and returns the body directly. Every endpoint URL
 * comes from the caller.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardCustomisationApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardLandingPageData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardOrderHistoryApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo.GiftCardOrderDetailRequest
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo.GiftCardOrderHistoryRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

interface GiftCardOrderApi {
    /**
     * The body comes before the URL here, unlike the other methods. Retrofit matches parameters by
     * annotation, so the order does not matter.
     */
    @POST
    fun fetchOrderHistory(
            @Body body: GiftCardOrderHistoryRequest,
            @Url url: String
    ): Call<GiftCardOrderHistoryApiData>

    /**
     * Uses the same request and response types as fetchOrderDetails, but returns a Call instead of
     * suspending.
     */
    @POST
    fun fetchOrderSummary(
            @Url url: String, @Body body: GiftCardOrderDetailRequest
    ): Call<GiftCardOrderSummaryApiData>

    /**
     * Sends a POST with no request body, only the URL.
     */
    @POST
    fun fetchLandingPage(
            @Url url: String
    ): Call<GiftCardLandingPageData>

    /**
     * The body is an untyped map that Gson serialises as a JSON object.
     */
    @POST
    fun fetchCustomisation(
            @Url url: String, @Body body: HashMap<String, Any?>?
    ): Call<GiftCardCustomisationApiData>

    @POST
    suspend fun fetchOrderDetails(
        @Url url: String,
        @Body body: GiftCardOrderDetailRequest
    ): GiftCardOrderSummaryApiData
}
