/*
 * Handles each reply to a scheduled status poll. A pending reply schedules the next poll with one
 * fewer retry. Any other status goes through the shared handlePaymentStatus mapping. A failure or
 * an empty body posts loading and schedules nothing, so polling stops there.
 */
package com.application.zomato.gold.newgold.cart.repositories

import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class PaymentStatusPollCallback(private val pollInterval: Int,
                                private val retryCount: Int,
                                private val repository: GoldCartRepository,
                                private val orderId: String?,
                                private val paymentId: String?,
                                private val sessionId: String?
): BaseRetrofitCallback<GoldPaymentStatusResponse>() {
    override fun onFailureImpl(call: Call<GoldPaymentStatusResponse?>, t: Throwable) {
        repository.paymentStatusLiveData.value = Resource.loading()
    }

    override fun onResponseImpl(call: Call<GoldPaymentStatusResponse?>, response: Response<GoldPaymentStatusResponse?>) {
        val body = response.body()
        if (body != null) {
            // On pending nothing is published, and the reply's retryCount is ignored in favour of
            // the carried count.
            if (body.response?.status == "pending") {
                // Falls back to the previous interval when the reply omits one.
                val nPollInterval = body.response?.pollInterval ?: pollInterval
                repository.schedulePoll(retryCount - 1, nPollInterval, orderId, paymentId, sessionId)
            } else {
                GoldCartRepository.handlePaymentStatus(repository, orderId, paymentId, sessionId, body)
            }
        } else {
            repository.paymentStatusLiveData.value = Resource.loading()
        }
    }
}
