/*
 * Declares two Retrofit suspend POST calls, each sending a prebuilt request body: one submits a
 * payment and the other fetches payment status.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PostOrderPaymentApiService {

    @POST("pod/payment")
    suspend fun submitPayment(
        @Body body: RequestBody,
    ): PostOrderPaymentResponse

    @POST("order/get_payments_status.json")
    suspend fun fetchPaymentStatus(
        @Body body: RequestBody,
    ): PostOrderPaymentStatusWrapper
}
