package com.zomato.commons.network.interceptors

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.network.NetworkAnnotation
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Interceptor class to retry the request for certain kind of exceptions
 * only retries if @NetworkAnnotation is passed to the request as TAG
 *
 * @param maxRetries maximum number of retries
 * @param baseDelayMillis the base delay in milliseconds
 */
class RetryInterceptor (
    val maxRetries: Long = 0,
    val baseDelayMillis: Long = 0
) : Interceptor {

    val backoffMultiplier = 2F

    val attemptedEventName = "network_kit_retry_attempted"

    val exhaustedEventName = "network_kit_retry_exhausted"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // checks if the request should be retried for throwable exception
        val invocation = request.tag(Invocation::class.java)
        val networkAnnotation: NetworkAnnotation? = invocation?.method()?.getAnnotation(
            NetworkAnnotation::class.java)
        // Only Retrofit calls whose interface method carries NetworkAnnotation are retried.
        val shouldRetry = networkAnnotation != null

        val url = request.url.toString()
        // Counts attempts including the first, so maxRetries caps total attempts. With the default
        // of 0, the first failure already counts as exhausted.
        var tryCount = 0

        while (true) {
            try {
                tryCount++

                if (tryCount > 1) {
                    val trackingEventBuilder = CustomEventMetric.Builder().apply {
                        eventName = attemptedEventName
                        eventType = "${tryCount - 1}"
                        this.url = url
                    }

                    JumboLogger.logEvent(trackingEventBuilder.build())
                }

                return chain.proceed(request)
            } catch (e: Exception) {
                var shouldRetryError: Boolean

                // log once the retries are exhausted
                if (tryCount >= maxRetries) {
                    val trackingEventBuilder = CustomEventMetric.Builder().apply { eventName = exhaustedEventName }
                    JumboLogger.logEvent(trackingEventBuilder.build())
                    shouldRetryError = false
                } else {
                    // Only UnknownHostException is retried; other exceptions are rethrown at once.
                    shouldRetryError = e is UnknownHostException
                }
                // if apiInterface doesn't contain NetworkAnnotation then it must not be retried
                shouldRetryError = shouldRetry && shouldRetryError
                if (!shouldRetryError)
                    throw e
            }

            // Delay grows as base * 2^tryCount. With base 100 this gives 200 ms after the first
            // failure and 400 ms after the second.
            val delayMillis = baseDelayMillis * backoffMultiplier.pow(tryCount)
            TimeUnit.MILLISECONDS.sleep(delayMillis.toLong())
        }
    }

}
