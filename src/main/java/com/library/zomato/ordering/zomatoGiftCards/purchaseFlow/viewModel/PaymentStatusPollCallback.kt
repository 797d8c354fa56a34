/*
 * Bridges a LifecycleAwarePoller to a suspended coroutine by resuming its continuation with a
 * Resource and the retry count held in the shared Ref. A result counts as success when its message
 * is "success" in any letter case, or when its status is exactly "success" and its orderID is not
 * blank. Every other response, and any poll failure, resumes with an error Resource.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

internal class PaymentStatusPollCallback(
    private val continuation: CancellableContinuation<Pair<Resource<GiftCartPaymentStatusResponse?>?, Int?>>,
    private val retryCountRef: Ref.ObjectRef<Int?>
) : LifecycleAwarePoller.Callback {
    /**
     * Resuming an already resumed continuation throws IllegalStateException, so only one callback
     * may arrive per continuation.
     */
    override fun onSuccess(response: Any?) {
        val paymentStatusResponse = response as GiftCartPaymentStatusResponse?
        if (paymentStatusResponse?.message?.lowercase() == "success") {
            val result: Resource<GiftCartPaymentStatusResponse?> = Resource.success(paymentStatusResponse)
            continuation.resumeWith(Result.success(Pair(result, retryCountRef.element)))
        } else if (paymentStatusResponse?.status == "success") {
            if (paymentStatusResponse?.orderID.isNullOrBlank()) {
                val result: Resource<GiftCartPaymentStatusResponse?> = Resource.error()
                continuation.resumeWith(Result.success(Pair(result, retryCountRef.element)))
            } else {
                val result: Resource<GiftCartPaymentStatusResponse?> = Resource.success(paymentStatusResponse)
                continuation.resumeWith(Result.success(Pair(result, retryCountRef.element)))
            }
        } else {
            val result: Resource<GiftCartPaymentStatusResponse?> = Resource.error()
            continuation.resumeWith(Result.success(Pair(result, retryCountRef.element)))
        }
    }

    override fun onFailure(e: Exception?) {
        continuation.resumeWith(
            Result.success(
                Pair<Resource<GiftCartPaymentStatusResponse?>, Int?>(
                    Resource.Companion.error<GiftCartPaymentStatusResponse?>(),
                    retryCountRef.element
                )
            )
        )
    }
}
