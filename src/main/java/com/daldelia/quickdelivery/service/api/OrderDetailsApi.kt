/*
 * Retrofit call that fetches one past order's details by order id, sending cart_id and
 * template_version as query parameters.
 */
package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.ui.screens.orderdetails.OrderDetailsResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderDetailsApi {
    @GET("v5/history/orders/{order_id}")
    suspend fun getOrderDetails(
        @Path("order_id") orderId: String,
        @Query("cart_id") cartId: String,
        @Query("template_version") templateVersion: Int
    ): OrderDetailsResponse
}
