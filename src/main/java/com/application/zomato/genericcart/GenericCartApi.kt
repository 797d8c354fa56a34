/*
 * Retrofit declarations for the cart's three POST calls, which load the cart page, place an order
 * and fetch payment status, each taking a request body map and the full URL per call.
 */
package com.application.zomato.genericcart

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GenericCartApi {

    /**
     * Only the page fetch also takes query parameters.
     */
    @POST
    suspend fun fetchCartPage(
        @Url url: String, @Body data: HashMap<String, Any?>?,
        @QueryMap queryParams: HashMap<String, String>?
    ): GenericCartPageResponse

    @POST
    suspend fun placeOrder(@Url url: String, @Body data: HashMap<String, Any?>?):
            GenericCartPlaceOrderResponse

    @POST
    suspend fun fetchPaymentStatus(@Url url: String, @Body data: HashMap<String, Any?>?):
            GenericCartPaymentStatusResponse
}
