/*
 * Receives Cronet's finished-request callbacks on the given executor and matches each, by URL, to
 * an OkHttp request and response pair the tracker stored in pendingResponses. A match is passed to
 * the communicator and logged as metrics, and failed or bodyless responses are also sent as a
 * custom event. A request whose URL was not stored, or a CDN URL, produces nothing. addMetrics
 * attaches the listener with its own single-thread executor.
 */
package com.zomato.commons.network.cronet

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.RequestMetricsTracker
import org.chromium.net.RequestFinishedInfo
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.chromium.net.ExperimentalCronetEngine

class MetricsRequestListener(
    private val tracker: RequestMetricsTracker?,
    service: ExecutorService
) : RequestFinishedInfo.Listener(service) {
    override fun onRequestFinished(requestFinishedInfo: RequestFinishedInfo?) {
        requestFinishedInfo?.apply {
            tracker?.let {
                // skipping metric tracking for requests of cdn domain.
                if (NetworkUtils.isCdnUrl(url)) {
                    // A non-local return from onRequestFinished; the pending entry for a CDN URL
                    // is left in the map.
                    return
                }

                // Removing the entry means each stored response is handled at most once; a missing
                // URL ends the callback silently.
                it.pendingResponses.remove(url)?.let { cronetPendingResponse ->
                    val okHttpRequest = cronetPendingResponse.request
                    val okHttpResponse = cronetPendingResponse.response
                    // Holds the response protocol's string form, for example h2 for HTTP/2, passed
                    // to logMetrics as is.
                    val urlString = okHttpResponse.protocol.toString()
                    try {
                        NetworkRegistry.communicator?.onNetworkResponse(okHttpRequest, okHttpResponse)
                        it.logMetrics(
                            requestFinishedInfo,
                            okHttpRequest,
                            okHttpResponse,
                            urlString,
                            null
                        )

                        // A separate try keeps a failure while reporting a bad response from
                        // reaching the outer catch, which would log metrics a second time.
                        try {
                            if ((okHttpResponse.isSuccessful.not() || okHttpResponse.body == null) &&
                                !NetworkUtils.isCdnUrl(okHttpRequest.url.host)
                            ) {
                                // Prefers the reason stored with the pending response and falls
                                // back to the tracker's extractMessage, which needs the tracker as
                                // receiver.
                                val failedResponseReason = cronetPendingResponse.failedResponseReason
                                    ?: with(it) { okHttpResponse.extractMessage() }
                                logToJumbo(
                                    okHttpResponse.request.url.toString(),
                                    okHttpResponse.code.toString(),
                                    failedResponseReason
                                )
                            }
                        } catch (ex: Exception) {
                            NetworkRegistry.communicator?.logAndPrintException(ex)
                        }
                    } catch (ex: Exception) {
                        NetworkRegistry.communicator?.logAndPrintException(ex)
                        // If the communicator or the first logMetrics throws, metrics are logged
                        // again with the exception's simple class name, for example
                        // IllegalStateException, except for unknown-host and cancellation errors.
                        if (ex !is UnknownHostException && ex !is CancellationException) {
                            it.logMetrics(
                                requestFinishedInfo,
                                okHttpRequest,
                                okHttpResponse,
                                urlString,
                                ex.javaClass.simpleName
                            )
                        }
                    }
                }
            }
        }
    }

    private fun logToJumbo(url: String, statusCode: String?, responseMessage: String?) {
        val customEventMetric = CustomEventMetric.builder().apply {
            // metricName stays null when there is no tracker; otherwise it comes from the
            // tracker's companion.
            metricName = tracker?.let { RequestMetricsTracker.metricName }
            this.url = url
            this.statusCode = statusCode
            this.message = responseMessage
        }.build()
        JumboLogger.logEvent(customEventMetric)
    }
}

/**
 * Hands the engine's finished requests to the tracker (metrics of the responses it stored), on an
 * executor of their own. Without a tracker nothing is added.
 */
fun ExperimentalCronetEngine.addMetrics(tracker: RequestMetricsTracker?) {
    // With no tracker, returns before any executor or listener is created.
    tracker ?: return
    // Each call adds a new listener with a new single-thread executor, so calling twice logs each
    // finished request twice.
    addRequestFinishedListener(MetricsRequestListener(tracker, Executors.newSingleThreadExecutor()))
}
