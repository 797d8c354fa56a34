/*
 * Turns the outcome of a payment-status poll into one resumption of a suspended caller, pairing a
 * Resource with the retry count last stored in retryCountRef. Only a response whose status is
 * "success" and whose orderID is non-blank resumes with success; a success without an order ID,
 * any other status, a null response and any exception all resume with loading.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain.payment

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.Pair
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData

class PaymentStatusCallback(
    private val continuation: CancellableContinuation<Pair<Resource<PaymentSuccessData>, Int?>>,
    private val retryCountRef: Ref.ObjectRef<Int?>
) : LifecycleAwarePoller.Callback {

    override fun onSuccess(data: Any?) {
        val paymentSuccessData = data as PaymentSuccessData?
        if (paymentSuccessData?.status == "success") {
            if (paymentSuccessData?.orderID.isNullOrBlank()) {
                continuation.resume(Resource.loading<PaymentSuccessData>() to retryCountRef.element)
            } else {
                continuation.resume(
                    Resource.success<PaymentSuccessData>(paymentSuccessData) to retryCountRef.element
                )
            }
        } else {
            continuation.resume(Resource.loading<PaymentSuccessData>() to retryCountRef.element)
        }
    }

    override fun onFailure(exception: Exception?) {
        continuation.resume(Resource.loading<PaymentSuccessData>() to retryCountRef.element)
    }
}
