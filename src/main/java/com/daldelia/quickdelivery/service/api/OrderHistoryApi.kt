/*
 * Retrofit calls for order history: one page chosen by the start and next query values plus a
 * template version, or a page fetched from a full URL.
 */
package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.ui.screens.orderhistory.OrderHistoryResponse

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface OrderHistoryApi {
    @GET("v3/history/orders")
    suspend fun getOrderHistory(
        @Query("start") start: Int,
        @Query("next") next: Int,
        @Query("template_version") templateVersion: Int
    ): OrderHistoryResponse

    @GET
    suspend fun getOrderHistoryByUrl(@Url url: String): OrderHistoryResponse
}
