/*
 * Does the same AppRequestMetric and cache-event reporting as the OkHttp path, but takes timings
 * and connection state from a Cronet RequestFinishedInfo instead of a shared metrics map.
 * logMetrics reads the request, response and finish info, skips CDN hosts, and queues the metric
 * on JumboLogger's tracker. storeResponse separately records each non-CDN request and response in
 * pendingResponses under its URL. For failed or bodyless responses it also stores a server message
 * extracted up front.
 */
package com.zomato.commons.perftrack

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric.ConnectionState
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.common.ExceptionLogger
import com.zomato.commons.helpers.StackTraceUtils
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.Request
import okhttp3.Response
import org.chromium.net.RequestFinishedInfo
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Logs request metrics built from Cronet's RequestFinishedInfo and keeps responses per URL.
 */
class RequestMetricsTracker(private val tag: String, private val appConfig: ExceptionLogger?) {

    companion object RequestMetricsTrackerCompanion {
        const val metricName = "AppAPIFailure"
        const val messageKey = "message"
        const val packageName = "com.zomato"
        const val cacheInfoName = "AkamaiCacheInfo"
    }

    /**
     * Thread-safe map keyed by the full URL string, with an initial capacity of 50. A later
     * response for the same URL replaces the earlier one, and this class only writes to it.
     */
    var pendingResponses = ConcurrentHashMap<String, RequestResponseWrapper>(50)

    /**
     * A null protocolName becomes an empty string, and exceptionName is passed through unchanged
     * as the error type.
     */
    fun logMetrics(finalResult: RequestFinishedInfo, request: Request, response: Response, protocolName: String?, exceptionName: String?) {
        if (NetworkUtils.isCdnUrl(request.url.host)) {
            return
        }

        if ("YES".equals(response.header("X-Check-Cacheable"), ignoreCase = true)) {
            val cacheInfo = CustomEventMetric.TrackingEvent()
            cacheInfo.eventName = cacheInfoName
            cacheInfo.url = request.url.toString()
            cacheInfo.value = response.header("X-Cache")
            cacheInfo.text = response.header("Akamai-Cache-Status")
            cacheInfo.cacheable = response.header("X-Check-Cacheable")
            JumboLogger.logEvent(cacheInfo.build())
        }

        val builder = AppRequestMetric.Builder()
        builder.component = appConfig?.run {
            setupConsumer()
            "consumer"
        } ?: ""
        appConfig?.run {
            setupAppType()
            builder.appType = "example_android_v2"
        }

        appConfig?.run {
            getAppVersion()
            builder.appVersion = "v17.5.7"
        }

        builder.deviceName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
        builder.osVersion = android.os.Build.VERSION.SDK_INT.toString()

        builder.requestMethod = request.method
        builder.requestPayloadSize = request.body?.contentLength() ?: 0
        builder.requestContentType = request.headers["Content-Type"] ?: ""
        builder.requestContentEncoding = request.headers["Content-Encoding"] ?: ""
        builder.requestAcceptEncoding = request.headers["Accept-Encoding"] ?: ""

        builder.protocol = protocolName ?: ""
        builder.responseCode = response.code

        // Cronet's total time wins. When it is missing or 0, the OkHttp timestamps are used
        // instead, e.g. total 0 with 1,200 and 1,450 gives 250 ms.
        val totalTime = (finalResult.metrics?.totalTimeMs ?: 0).toLong()
        builder.responseTime = if (totalTime == 0L) (response.receivedResponseAtMillis - response.sentRequestAtMillis) else totalTime
        builder.responseContentType = response.header("Content-Type") ?: ""
        builder.responseContentEncoding = response.header("Content-Encoding") ?: ""
        builder.responseAcceptEncoding = response.header("Accept-Encoding") ?: ""
        builder.responsePayloadSize = response.body?.contentLength() ?: 0

        /**
         * Add network state
         */
        builder.networkType = NetworkUtils.getNetworkTypeName(NetworkKitInitializer.appContext!!)

        builder.networkOperator = NetworkUtils.getCarrierName()
        builder.tlsVersion = response.handshake?.tlsVersion?.name ?: ""
        builder.countryId = appConfig?.getCountryId() ?: 0

        // Each phase is end minus start in epoch milliseconds, e.g. connectStart 10,000 and
        // connectEnd 10,180 give 180; a missing end gives 0.
        builder.connectTime = (finalResult.metrics?.connectEnd?.run { time - (finalResult.metrics?.connectStart?.time?: 0) }) ?: 0L
        builder.resolveTime = (finalResult.metrics?.dnsEnd?.run { time - (finalResult.metrics?.dnsStart?.time?: 0) }) ?: 0L
        // Unlike RequestMetricsLogger, only the status message is used here and the body is never
        // read.
        builder.errorMessage = if (!response.isSuccessful) response.message else ""

        builder.requestId = request.headers["X-Request-Id"] ?: ""
        builder.akamaiRequestId = response.header("X-Akamai-Request-ID") ?: ""
        builder.amazonTraceId = response.header("x-amzn-trace-id") ?: ""

        // Checked in order: a failed finish is FAILED even if the socket was reused; otherwise
        // socket reuse decides between REUSED and ESTABLISHED.
        builder.connectionState = when {
            finalResult.finishedReason == RequestFinishedInfo.FAILED -> ConnectionState.FAILED
            finalResult.metrics.socketReused -> ConnectionState.REUSED
            else -> ConnectionState.ESTABLISHED
        }

        // Requires NetworkKitInitializer.appContext to be set, as does the network type above.
        builder.isInternetConnected = NetworkUtils.isNetworkConnected(NetworkKitInitializer.appContext!!)
        builder.pageName = appConfig?.pageNameFor(request.url)?: "unknown"
        builder.errorContext = StackTraceUtils.buildStackTraceLog(packageName, tag)
        builder.errorType = exceptionName

        val metric = builder.build()
        val executor = Runnable {
            JumboLogger.logEvent(metric)
        }

        JumboLogger.tracker.execute(executor)
    }

    /**
     * Successful responses with a body are stored with a null message, so only failed or bodyless
     * responses have their body read.
     */
    fun storeResponse(request: Request, response: Response) {
        if (!NetworkUtils.isCdnUrl(request.url.host)) {
            RequestResponseWrapper(request, response, if (!response.isSuccessful  || response.body == null) response.extractMessage() else null)
                .also {
                    pendingResponses[request.url.toString()] = it
                }
        }
    }

    /**
     * Reads the body as text. Empty text yields "", otherwise the "message" field of the JSON
     * object, or "" when that field is absent. Text that is not a JSON object throws, and the
     * catch returns body.toString() instead.
     */
    internal fun Response.extractMessage() : String? {
        return try {
            NetworkUtils.readResponseBody(this).run {
                if (isEmpty()) "" else JSONObject(this).optString(messageKey)
            }
        } catch (e: Exception) {
            this.body.toString()
        }
    }
}
