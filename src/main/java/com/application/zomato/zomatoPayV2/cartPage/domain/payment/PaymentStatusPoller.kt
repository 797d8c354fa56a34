/*
 * Polls the payment status through the helper's fetcher, and the server's response decides both
 * the wait before the next call and whether polling goes on. retryCountRef is shared:
 * shouldContinuePolling writes each response's retryCount into it, the next doWork sends that
 * value as retry_count, and the callback reads the same ref.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain.payment

import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData

class PaymentStatusPoller(
    private val extraParams: HashMap<String, String>,
    private val retryCountRef: Ref.ObjectRef<Int?>,
    private val paymentHelper: ZomatoPayV2CartPaymentHelperImpl
) : LifecycleAwarePoller() {

    override suspend fun doWork(): Any? {
        val params = HashMap<String, String>()
        params.putAll(extraParams)
        retryCountRef.element?.let { params["retry_count"] = it.toString() }

        return paymentHelper.fetcher.fetchPaymentStatus(params)
    }

    override fun nextIntervalDelayInMillis(response: Any?): Long? {
        val responseInner = response as PaymentSuccessData?
        val delayInSeconds = responseInner?.delay ?: 0
        return TimeUnit.SECONDS.toMillis(delayInSeconds.toLong())
    }

    override fun shouldContinuePolling(response: Any?): Boolean {
        val responseInner = response as PaymentSuccessData?
        retryCountRef.element = responseInner?.retryCount

        // Keep polling only while the payment is pending and retries remain
        if (responseInner?.status == "pending"
            && responseInner?.retryCount ?: 0 > 0
        ) {
            return true
        }
        return false
    }
}
