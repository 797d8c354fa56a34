/*
 * Bridges two callback styles into one coroutine continuation typed Any?. A payment completion, a
 * Retrofit response or a wrapped failure is delivered as the resumed value.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import com.library.zomato.ordering.utils.GeneralUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentStartCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PaymentContinuationCallback<T : Any>(
    private val continuation: CancellableContinuation<Any?>
) : PaymentStartCallback, Callback<T> {

    override fun onStart() {
    }

    override fun onPaymentCompleted(result: PaymentCompletion) {
        // Skips a continuation that is already cancelled or resumed, since resuming again would
        // throw.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resume(GeneralUtils.toFailure<T>(t))
    }
}
