/*
 * Retrofit calls for tips: the payment details of an order, and a tips cart built from integer
 * query params.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponseWrapper
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TipsApi {
    /**
     * The order id is an Int here. A null params map makes Retrofit throw.
     */
    @GET("v5/payments/zomato/{order_id}/payment_details/")
    suspend fun getPaymentDetails(
        @Path("order_id") orderId: Int,
        @QueryMap params: java.util.HashMap<String, String>?,
    ): GenericOrderStatusResponse

    @GET("order/tip_call")
    suspend fun getTipsCart(
        @QueryMap params: Map<String, Int>
    ): TipsCartResponseWrapper

}
