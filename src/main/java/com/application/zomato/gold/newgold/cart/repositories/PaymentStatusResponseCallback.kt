/*
 * Handles a single payment-status reply that was not scheduled by the poll timer. A non-null body
 * goes to handlePaymentStatus. That mapping publishes the outcome and, for pending, starts polling
 * with the reply's retry count. A failure or empty body posts loading.
 */
package com.application.zomato.gold.newgold.cart.repositories

import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class PaymentStatusResponseCallback(private val repository: GoldCartRepository,
                                    private val orderId: String?,
                                    private val paymentId: String?,
                                    private val sessionId: String?
): BaseRetrofitCallback<GoldPaymentStatusResponse>() {
    override fun onFailureImpl(call: Call<GoldPaymentStatusResponse?>, t: Throwable) {
        repository.paymentStatusLiveData.value = Resource.loading()
    }

    override fun onResponseImpl(
        call: Call<GoldPaymentStatusResponse?>,
        response: Response<GoldPaymentStatusResponse?>
    ) {
        val body = response.body()
        if (body != null) {
            // This is the entry point that can start the poll chain, since pending here reaches
            // schedulePoll through the shared mapping.
            GoldCartRepository.handlePaymentStatus(repository, orderId, paymentId, sessionId, body)
        } else {
            repository.paymentStatusLiveData.value = Resource.loading()
        }
    }
}
