/*
 * Wraps each OkHttp call so that timing and failures reach analytics and an Exception never
 * escapes to the caller. The request is announced to NetworkRegistry.communicator and sent down
 * the chain. On return, the response goes to the communicator and to RequestMetricsLogger, and
 * unsuccessful or bodyless responses from non-CDN hosts also emit an AppAPIFailure event carrying
 * the body text. If proceeding throws an Exception, RequestMetricsLogger.buildErrorResponse turns
 * it into a synthetic response that is returned in its place.
 */
package com.zomato.commons.perftrack

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.common.ExceptionLogger
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * PerfTrackingInterceptor is an OkHttp Interceptor that extracts request metrics.
 */
class PerfTrackingInterceptor(val tag: String, val config: ExceptionLogger?) : Interceptor {
    companion object PerfTrackingInterceptorCompanion {
        const val metricName = "AppAPIFailure"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()


        NetworkRegistry.communicator?.onRequestStart(request)

        return try {
            chain.proceed(request).also {
                NetworkRegistry.communicator?.onResponse(request, it)
                // A response that came back passes a null error type; the catch block below passes
                // the exception's simple name instead.
                RequestMetricsLogger.logRequestMetrics(request, it, chain, null, tag)
                try {
                    if (!it.isSuccessful || it.body == null) {
                        if (!NetworkUtils.isCdnUrl(request.url.host)) {
                            // Body text falls back twice: to body.toString() when reading throws
                            // an Exception, and to an empty string, after logging, when any other
                            // Throwable is thrown.
                            val response = try {
                                try {
                                    NetworkUtils.readResponseBody(it)
                                } catch (e: Exception) {
                                    it.body.toString()
                                }
                            } catch (e: Throwable) {
                                NetworkRegistry.communicator?.logAndPrintException(e)
                                ""
                            }

                            CustomEventMetric.TrackingEvent().apply {
                                eventName = metricName
                                url = it.request.url.toString()
                                value = it.code.toString()
                                text = response
                            }.build().also {
                                    JumboLogger.logEvent(it)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure while building the failure event is logged and swallowed, so the
                    // real response is still returned.
                    NetworkRegistry.communicator?.logAndPrintException(e)
                }
            }
        }  catch (e: Exception) {
            // The exception is not rethrown; callers get the synthetic response instead, e.g. a
            // SocketTimeoutException comes back with code 1007 and the error JSON as its message.
            RequestMetricsLogger.buildErrorResponse(e, request, chain.connection()?.protocol(), tag).also {
                // These two types still get a synthetic response with code 1999 but produce no
                // request metric.
                if (e !is UnknownHostException && e !is CancellationException) {
                    RequestMetricsLogger.logRequestMetrics(request, it, chain, e.javaClass.simpleName, tag)
                }
            }
        }
    }
}
