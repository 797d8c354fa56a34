/*
 * Bridges a poller's callbacks into a suspended coroutine. The coroutine resumes with a Resource
 * result paired with the current value of the shared lastCount reference.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class PostOrderPaymentPollCallback(
    val continuation: CancellableContinuation<Pair<Resource<PostOrderPaymentStatusResponse>?, Int?>>,
    val lastCount: Ref.ObjectRef<Int?>,
) : LifecycleAwarePoller.Callback {

    override fun onSuccess(response: Any?) {
        // A success status with a null or blank orderID still yields an error carrying the server
        // message. Any other status, or a null response, also yields an error.
        val statusResponse = response as PostOrderPaymentStatusResponse?
        if (statusResponse?.status == "success") {
            val orderId = statusResponse.orderID
            if (orderId.isNullOrBlank()) {
                continuation.resume(
                    Pair(
                        Resource.error(statusResponse.message),
                        lastCount.element
                    )
                )
            } else {
                continuation.resume(
                    Pair(Resource.success(statusResponse), lastCount.element)
                )
            }
        } else {
            continuation.resume(
                Pair(
                    Resource.error(statusResponse?.message),
                    lastCount.element
                )
            )
        }
    }

    /**
     * The exception is dropped, so this error Resource carries no message.
     */
    override fun onFailure(exception: Exception?) {
        continuation.resume(
            Pair(Resource.error(), lastCount.element)
        )
    }
}
