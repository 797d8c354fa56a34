/*
 * Bridges a poller's result to a suspended coroutine, resuming it with a Resource paired with the
 * current value of resultRef. Only a "success" status with a non-blank order ID becomes a success
 * Resource, and every other outcome becomes an error Resource.
 */
package com.application.zomato.genericcart

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2

class PaymentStatusPollCallback(
    private val continuation: CancellableContinuation<Pair<Resource<PaymentSuccessData2>, Int?>>,
    val resultRef: Ref.ObjectRef<Int?>,
) : LifecycleAwarePoller.Callback {

    /**
     * The result is cast to PaymentSuccessData2, and a null result fails the status check, so it
     * yields an error.
     */
    override fun onSuccess(result: Any?) {
        val paymentSuccessData = result as PaymentSuccessData2?
        if (paymentSuccessData?.status == "success") {
            // A "success" status without an order ID is treated as an error.
            if (paymentSuccessData.orderID.isNullOrBlank()) {
                val error = Resource.error<PaymentSuccessData2>()
                continuation.resumeWith(Result.success<Pair<Resource<PaymentSuccessData2>, Int?>>(Pair(error, resultRef.element)))
            } else {
                val success = Resource.success(paymentSuccessData)
                continuation.resumeWith(Result.success<Pair<Resource<PaymentSuccessData2>, Int?>>(Pair(success, resultRef.element)))
            }
        } else {
            val error = Resource.error<PaymentSuccessData2>()
            continuation.resumeWith(Result.success<Pair<Resource<PaymentSuccessData2>, Int?>>(Pair(error, resultRef.element)))
        }
    }

    /**
     * A failure still resumes with Result.success, so the waiting coroutine receives an error
     * Resource rather than an exception. The exception passed in is dropped.
     */
    override fun onFailure(error: Exception?) {
        val error = Resource.error<PaymentSuccessData2>()
        continuation.resumeWith(Result.success<Pair<Resource<PaymentSuccessData2>, Int?>>(Pair(error, resultRef.element)))
    }
}
