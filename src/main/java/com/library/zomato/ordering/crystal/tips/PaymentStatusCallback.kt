/*
 * Bridges a poller's callback to a suspended coroutine: each poll result becomes a Resource,
 * paired with the current value of the shared poll counter, and is passed to resume on the
 * continuation. A result counts as success only when its status is "success" and it carries a
 * non-blank order ID. Every other outcome, including an exception, resumes with an error.
 */
package com.library.zomato.ordering.crystal.tips

import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class PaymentStatusCallback(
    private val continuation: CancellableContinuation<Pair<Resource<TipsPaymentStatusResponse>, Int>>,
    private val pollCount: Ref.ObjectRef<Int>
): LifecycleAwarePoller.Callback {

    override fun onSuccess(response: Any?) {
        // A null response fails the check below and falls to the else branch, which resumes with
        // an error whose message is null.
        val successResponse = (response as TipsPaymentStatusResponse?)
        if (successResponse != null && successResponse.status == "success") {
            if(successResponse.orderID.isNullOrBlank()){
                continuation.resume(Pair(Resource.error(successResponse.message),pollCount.element))
            }
            else
            {
                continuation.resume(
                    Pair(
                        Resource.success(
                            successResponse
                        ), pollCount.element
                    )

                )
            }

        } else {
            continuation.resume(Pair(Resource.error(successResponse?.message), pollCount.element))
        }
    }

    override fun onFailure(e: java.lang.Exception?) {
        continuation.resume(Pair(Resource.error(), pollCount.element))
    }
}
