/*
 * Turns the poller's final value into a Resource for a suspended caller. Only a response with
 * status "success" and a non-blank order ID resumes with success. Every other outcome, including a
 * null response or a poll failure, resumes with an error.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlinx.coroutines.CancellableContinuation

class PaymentStatusPollCallback(
    val continuation: CancellableContinuation<Resource<DineCartPaymentStatusResponse>>,
    val helper: DineSuborderCartPaymentHelperImpl,
) : LifecycleAwarePoller.Callback {
    override fun onSuccess(value: Any?) {
        // The cast accepts null, so a null value falls through to the error branch.
        val response = value as DineCartPaymentStatusResponse?
        if (response?.status == "success") {
            // A successful status without an order id is still treated as an error
            if (response?.orderID.isNullOrBlank()) {
                continuation.resumeWith(
                    Result.success(
                        Resource.error(),
                    ),
                )
            } else {
                continuation.resumeWith(
                    Result.success(Resource.success(response)),
                )
            }
        } else {
            continuation.resumeWith(
                Result.success(
                    Resource.error(),
                ),
            )
        }
    }

    override fun onFailure(exception: java.lang.Exception?) {
        // Clears the helper's poller reference only on failure; onSuccess leaves it set.
        helper.statusPoller = null
        continuation.resumeWith(
            Result.success(
                Resource.error(),
            ),
        )
    }
}
