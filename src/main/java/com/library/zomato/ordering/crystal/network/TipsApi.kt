/*
 * Suspending Retrofit endpoints for the tip flow: posting a payment, fetching the tip cart and
 * fetching payment status. Each takes a prebuilt request body and returns the parsed response
 * directly rather than a Call.
 */
package com.library.zomato.ordering.crystal.network

import com.library.zomato.ordering.crystal.network.data.TipsCartResponseWrapper
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponseWrapper
import okhttp3.RequestBody
import retrofit2.http.POST

interface TipsApi {
    @POST("ztip/payment.json")
    suspend fun makePayment(@retrofit2.http.Body body: RequestBody): TipsMakeOrderResponse

    @POST("order/tip_call.json")
    suspend fun getTipCart(@retrofit2.http.Body body: RequestBody): TipsCartResponseWrapper

    @POST("order/get_payments_status.json")
    suspend fun getPaymentStatus(@retrofit2.http.Body body: RequestBody): TipsPaymentStatusResponseWrapper
}
