package com.library.zomato.ordering.crystal.network

import com.library.zomato.ordering.crystal.network.data.TipsCartResponseWrapper
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponseWrapper
import okhttp3.b0
import retrofit2.http.o

/**
 * These suspend functions return the parsed body directly; a failed request surfaces as an
 * exception in the calling coroutine.
 */
interface TipsApi {
    @o("ztip/payment.json")
    suspend fun makePayment(@retrofit2.http.a body: b0): TipsMakeOrderResponse

    @o("order/tip_call.json")
    suspend fun getTipCart(@retrofit2.http.a body: b0): TipsCartResponseWrapper

    @o("order/get_payments_status.json")
    suspend fun getPaymentStatus(@retrofit2.http.a body: b0): TipsPaymentStatusResponseWrapper
}
