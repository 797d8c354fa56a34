/*
 * Converts the final outcome of a payment-status poll into a Resource for a suspended caller. The
 * result is a success only when the status is exactly "success" and orderID is non-blank. Every
 * other result, including a null response, resumes with an error.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PaymentStatusPollCallback(
    private val continuation: CancellableContinuation<Resource<DineCartPaymentStatusResponse>>,
    private val helper: DineCheckoutCartPaymentHelperImpl
) : LifecycleAwarePoller.Callback {

    override fun onFailure(e: Exception?) {
        // The helper's poller reference is cleared only on failure. The success path leaves it
        // set.
        helper.statusPoller = null
        continuation.resume(Resource.error<DineCartPaymentStatusResponse>())
    }

    override fun onSuccess(result: Any?) {
        val response = result as DineCartPaymentStatusResponse?

        if (response?.status == "success") {

            // A "success" status without an order id is still treated as an error.
            if (response.orderID.isNullOrBlank()) {
                continuation.resume(Resource.error<DineCartPaymentStatusResponse>())
            } else {
                continuation.resume(Resource.success<DineCartPaymentStatusResponse>(response))
            }
        } else {
            continuation.resume(Resource.error<DineCartPaymentStatusResponse>())
        }
    }
}
