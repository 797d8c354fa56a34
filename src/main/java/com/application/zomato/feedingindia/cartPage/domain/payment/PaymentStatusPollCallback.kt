/*
 * Bridges a LifecycleAwarePoller callback to a suspended coroutine by resuming the waiting
 * continuation once per poll outcome. The result is a pair: a success or error Resource, plus the
 * value held in the shared attempt counter at that moment.
 */
package com.application.zomato.feedingindia.cartPage.domain.payment

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class PaymentStatusPollCallback(
    private val continuation: CancellableContinuation<Pair<Resource<FeedingIndiaCartPaymentStatusResponse>, Int>>,
    private val attempt: Ref.ObjectRef<Int>
) : LifecycleAwarePoller.Callback {
    override fun onSuccess(data: Any?) {
        // Any non-null payload that is not this type throws ClassCastException here.
        val response = data as FeedingIndiaCartPaymentStatusResponse?
        if ((response?.status ?: "") == "success" && response?.orderID?.isNotBlank() == true) {
            val resource: Resource<FeedingIndiaCartPaymentStatusResponse> = Resource.success(response)
            continuation.resumeWith(Result.success(Pair(resource, attempt.element)))
        } else {
            val resource: Resource<FeedingIndiaCartPaymentStatusResponse> = Resource.error()
            continuation.resumeWith(Result.success(Pair(resource, attempt.element)))
        }
    }

    /**
     * Failures still resume with Result.success, so the awaiting coroutine receives an error
     * Resource instead of an exception.
     */
    override fun onFailure(exception: Exception?) {
        val resource: Resource<FeedingIndiaCartPaymentStatusResponse> = Resource.error()
        continuation.resumeWith(Result.success(Pair(resource, attempt.element)))
    }
}
