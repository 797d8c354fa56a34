/*
 * Polls the payment status endpoint while the payment stays pending and retries remain. Each
 * doWork builds a request from the given params, the init model's map, the cart id, and the retry
 * count and poll interval that shouldContinuePolling saved from the last response into the
 * passed-in refs. The fetch runs on the IO dispatcher. Whoever created the refs sees those
 * updates.
 */
package com.application.zomato.genericcart

import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2

class PaymentStatusPoller(
    private val params: HashMap<String, String>,
    private val paymentHelper: GenericCartPaymentHelperImpl,
    private val retryCountRef: Ref.ObjectRef<Int?>,
    private val pollIntervalRef: Ref.ObjectRef<Int?>,
) : LifecycleAwarePoller() {

    override suspend fun doWork(): Any? {
        // Building payment status request data
        val createPaymentRequestData = HashMap<String, Any?>()
        // Later puts win on duplicate keys: init model entries override params, and retry_count,
        // poll_interval and cart_id override both.
        createPaymentRequestData.putAll(params)
        val initModel = paymentHelper.repository.dataFetcher.initModel
        initModel?.map?.let { createPaymentRequestData.putAll(it) }
        // Each key is left out while its ref is null, for example before any response has set it.
        retryCountRef.element?.let { createPaymentRequestData["retry_count"] = it }
        pollIntervalRef.element?.let { createPaymentRequestData["poll_interval"] = it }
        paymentHelper.repository.cartId?.let { createPaymentRequestData["cart_id"] = it }

        // Making api call
        val dataFetcher = paymentHelper.repository.dataFetcher
        if (dataFetcher.initModel == null) {
            throw Exception("init model is null")
        }
        val requestData = HashMap<String, Any?>()
        requestData.putAll(createPaymentRequestData)

        return withContext(Dispatchers.IO) {
            dataFetcher.fetchPaymentStatus(requestData)
        }
    }

    /**
     * The response delay is in seconds, so 3 becomes 3000 ms, while a missing delay or a null
     * result gives 0.
     */
    override fun nextIntervalDelayInMillis(result: Any?): Long {
        val paymentSuccessData2 = result as PaymentSuccessData2?
        return TimeUnit.SECONDS.toMillis(paymentSuccessData2?.delay?.toLong() ?: 0)
    }

    /**
     * The refs are updated even when polling stops. With "pending" and retryCount 2 it continues,
     * but with "pending" and retryCount 0 or null, or any other status, it stops.
     */
    override fun shouldContinuePolling(result: Any?): Boolean {
        val paymentSuccessData2 = result as PaymentSuccessData2?
        retryCountRef.element = paymentSuccessData2?.retryCount
        pollIntervalRef.element = paymentSuccessData2?.delay
        return paymentSuccessData2?.status == "pending"
                && (paymentSuccessData2.retryCount ?: 0) > 0
    }
}
