/*
 * Takes a call's result and passes it to the caller's callback, through the executor if one is
 * given. On an UnknownHostException with retry enabled, it waits and then re-enqueues a clone of
 * the original call with itself as the callback. attemptCount therefore carries over across
 * attempts, and tracking events record each retry and the point where the limit is reached.
 */
package com.zomato.commons.network.retrofit

import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.network.NetworkRegistry
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.math.pow

internal class RetryCallback<T>(private val tag: String, private val call: Call<T>, internal val callback: Callback<T>, private val executor: Executor? = null, private val retryEnabled: Boolean) : Callback<T> {
    private var attemptCount: Int = 0
    private val backoffMultiplier: Float = 2f
    private val attemptedEvent = "network_kit_retry_attempted"
    private val exhaustedEvent = "network_kit_retry_exhausted"

    override fun onResponse(call: Call<T>, response: Response<T>) {
        executor?.execute {
            // A response that arrives after cancel is reported as an IOException failure instead.
            if (call.isCanceled) callback.onFailure(call, IOException("Cancelled"))
            else callback.onResponse(call, response)
        } ?: if (call.isCanceled) {
            callback.onFailure(call, IOException("Cancelled"))
        } else {
            callback.onResponse(call, response)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Example with a retry count of 3: the failures at attemptCount 0 and 1 retry, and the
        // third (attemptCount 2) gives 3 >= 3 and stops, for three attempts in all. With no
        // communicator the limit is 0, so no retry happens. The exhausted event is sent on this
        // test alone, whatever retryEnabled or the error type.
        val retryExhausted = (attemptCount + 1) >= (NetworkRegistry.communicator?.getNetworkRetryCount() ?: 0L)
        if (retryExhausted) {
            CustomEventMetric.TrackingEvent().apply {
                action = exhaustedEvent
                this.tag = this@RetryCallback.tag
                url = call.request().url.toString()
            }.send()
        }
        if (retryEnabled && !retryExhausted && t is UnknownHostException) {
            attemptCount++
            // Exponential backoff before re-enqueueing the original call
            val retryWaitTime = ((NetworkRegistry.communicator?.getNetworkRetryBaseDelay()
                    ?: 0L) * backoffMultiplier.pow(attemptCount)).toLong()
            // Example: a base delay of 500 ms gives 1000 ms before the first retry and 2000 ms
            // before the second; the sleep blocks the thread that delivered this failure.
            TimeUnit.MILLISECONDS.sleep(retryWaitTime)
            val urlString = this.call.request().url.toString()
            CustomEventMetric.TrackingEvent().apply {
                action = attemptedEvent
                this.tag = attemptCount.toString()
                url = urlString
            }.send()
            this.call.clone().enqueue(this)
        } else {
            executor?.execute { callback.onFailure(call, t) } ?: callback.onFailure(call, t)
        }
    }
}
