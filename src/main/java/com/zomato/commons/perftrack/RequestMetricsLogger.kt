/*
 * Turns network outcomes into analytics records for OkHttp calls. buildErrorResponse maps a thrown
 * exception to a numeric code and a JSON error body and wraps them in a synthetic Response, so an
 * interceptor can return a response instead of throwing. logRequestMetrics takes such a response,
 * or a real one, and combines it with request headers, device and network state, and the per-URL
 * connection metrics in NetworkClients.metricsByTag. It then queues an AppRequestMetric on
 * JumboLogger's tracker. Each metrics-map entry is removed when read.
 */
package com.zomato.commons.perftrack

import android.os.NetworkOnMainThreadException
import android.util.Log
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric.ConnectionState
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.StackTraceUtils
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.NetworkClients
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException
import org.apache.http.conn.ConnectTimeoutException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException

object RequestMetricsLogger {

    /**
     * Codes are grouped by exception family: timeouts from 1000, socket errors from 1010, SSL
     * errors from 1014, then fixed codes 1018 to 1021. Unknown host or cancellation gives 1999, a
     * non-IO exception 1998, and 0 is used when the mapping itself throws.
     */
    fun buildErrorResponse(exception: Exception, request: Request, protocol: Protocol?, tag: String): Response {

        var responseCode: Int
        var errorBody: String

        try {
            // Branch order matters because the socket, SSL, stream-reset, connection-shutdown and
            // unknown-host types are all IOException subclasses; they must match before the
            // generic IOException branch, which would otherwise give each of them 1019.
            val exceptionName = when(exception) {
                is InterruptedIOException -> {
                    responseCode = 1000
                    when (exception) {
                        is SocketTimeoutException -> {
                            // SocketTimeoutException gives 1000 + 7 = 1007;
                            // ConnectTimeoutException below gives 1008.
                            responseCode += 7
                            "InterruptedIOException-SocketTimeoutException"
                        }
                        is ConnectTimeoutException -> {
                            responseCode += 8
                            "InterruptedIOException-ConnectTimeoutException"
                        }
                        else -> {
                            // Any other interrupted IO gives 1009, with its own class name
                            // appended to the label.
                            responseCode += 9
                            "InterruptedIOException-RemoteTimeoutException" + exception.javaClass.simpleName
                        }
                    }

                }
                is SocketException -> {
                    responseCode = 1010
                    // NoRouteToHostException keeps the base 1010, while the other cases add 1 to
                    // 3, giving 1011 to 1013.
                    when (exception) {
                        is NoRouteToHostException -> "SocketException-NoRouteToHostException"

                        is ConnectException -> {
                            responseCode += 1
                            "SocketException-ConnectException"
                        }
                        is PortUnreachableException -> {
                            responseCode += 2
                            "SocketException-PortUnreachableException"
                        }
                        else -> {
                            responseCode += 3
                            "SocketException-BindSocketException"
                        }
                    }
                }
                is SSLException -> {
                    responseCode = 1014
                    // SSLHandshakeException keeps 1014, while the other cases add 1 to 3, giving
                    // 1015 to 1017.
                    when (exception) {
                        is SSLHandshakeException -> "SSLException-SSLHandshakeException"

                        is SSLPeerUnverifiedException -> {
                            responseCode += 1
                            "SSLException-SSLPeerUnverifiedException"
                        }
                        is SSLKeyException -> {
                            responseCode += 2
                            "SSLException-SSLKeyException"
                        }
                        else -> {
                            responseCode += 3
                            "SSLException-ProtocolTimeoutException"
                        }
                    }
                }
                is StreamResetException -> { responseCode = 1018; "StreamResetException" }

                is ConnectionShutdownException -> { responseCode = 1020; "ConnectionShutdownException" }

                is NetworkOnMainThreadException -> { responseCode = 1021; "NetworkOnMainThreadException" }

                is UnknownHostException, is CancellationException -> { responseCode = 1999; exception.javaClass.simpleName }

                is IOException -> { responseCode = 1019; "IOException" }

                else -> { responseCode = 1998; "Error : " + exception.javaClass.simpleName + " - " + exception.message + " in " + request.url }
            }

            // The label and the full stack trace are serialized with the Gson instance registered
            // for this tag.
            val gson = GsonHelper.getGson(tag)
            val err = ErrorBody(exceptionName, Log.getStackTraceString(exception))
            errorBody = gson.toJson(err)
        } catch (t: Throwable) {
            // If mapping or serialization throws, the code becomes 0 and the error body describes
            // that Throwable instead of the original exception.
            responseCode = 0
            NetworkRegistry.communicator?.logAndPrintException(t)
            val gson = GsonHelper.getGson(tag)
            val err = ErrorBody(t.javaClass.simpleName, Log.getStackTraceString(t))
            errorBody = gson.toJson(err)
        }

        // The message carries the JSON error body, and the body is the exception's toString()
        // wrapped in braces. With no live connection the protocol defaults to HTTP/1.1. The sent
        // and received timestamps are never set, so both stay 0 and logRequestMetrics computes a
        // response time of 0.
        return Response.Builder()
            .request(request)
            .protocol(protocol ?: Protocol.HTTP_1_1)
            .message(errorBody)
            .code(responseCode)
            .body("{$exception}".toResponseBody())
            .build()
    }
    /**
     * Logs the request metrics and removes the stored connection metrics for this request.
     */
    @Throws(IOException::class)
    fun logRequestMetrics(request: Request, response: Response, chain: Interceptor.Chain, exceptionName: String?, tag: String) {

        val communicator = NetworkRegistry.communicator

        // CDN hosts produce no cache event and no metric; the method returns before touching the
        // metrics map.
        if(NetworkUtils.isCdnUrl(request.url.host)) {
            return
        }

        // Difference of OkHttp's send and receive timestamps, e.g. 1,700 - 1,450 = 250 ms.
        val responseTime = (response.receivedResponseAtMillis - response.sentRequestAtMillis)
        val url = request.url.toString()
        // The entry is taken out, not just read, under the map's own lock, so it is consumed by
        // this call. A missing entry leaves connectionMetrics null, and the fields below fall back
        // to defaults.
        val connectionMetrics = synchronized(NetworkClients.metricsByTag) {
            NetworkClients.metricsByTag.remove(url)
        }

        val cacheInfoName = "AkamaiCacheInfo"
        // A cache event is logged only when the X-Check-Cacheable header is YES in any letter
        // case; a missing header compares as not equal.
        if ("YES".equals(response.header("X-Check-Cacheable"), ignoreCase = true)) {
            val cacheInfo = CustomEventMetric.TrackingEvent()
            cacheInfo.eventName = cacheInfoName
            cacheInfo.url = url
            cacheInfo.value = response.header("X-Cache")
            cacheInfo.text = response.header("Akamai-Cache-Status")
            cacheInfo.cacheable = response.header("X-Check-Cacheable")
            JumboLogger.logEvent(cacheInfo.build())
        }

        val builder = AppRequestMetric.Builder()

        // Component is "consumer" only when a communicator is registered, otherwise empty; appType
        // and appVersion below are likewise set only in that case.
        builder.component = communicator?.run {
            setupConsumer()
            "consumer"
        } ?: ""
        communicator?.run {
            setupAppType()
            builder.appType = "example_android_v2"
        }

        communicator?.run {
            getAppVersion()
            builder.appVersion = "v17.5.7"
        }

        builder.deviceName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
        builder.osVersion = android.os.Build.VERSION.SDK_INT.toString()

        builder.requestMethod = request.method
        // A missing request body counts as 0; OkHttp's contentLength() can also report -1 when the
        // length is unknown.
        builder.requestPayloadSize = request.body?.contentLength() ?: 0
        builder.requestContentType = request.headers["Content-Type"] ?: ""
        builder.requestContentEncoding = request.headers["Content-Encoding"] ?: ""
        builder.requestAcceptEncoding = request.headers["Accept-Encoding"] ?: ""

        builder.protocol = chain.connection()?.protocol()?.name ?: ""
        builder.responseCode = response.code
        builder.responseTime = responseTime
        builder.responseContentType = response.header("Content-Type") ?: ""
        builder.responseContentEncoding = response.header("Content-Encoding") ?: ""
        builder.responseAcceptEncoding = response.header("Accept-Encoding") ?: ""
        builder.responsePayloadSize = response.body?.contentLength() ?: 0

        builder.tlsVersion = response.handshake?.tlsVersion?.name ?: ""

        /**
         * Add network state
         */
        builder.networkType = NetworkUtils.getNetworkTypeName(NetworkKitInitializer.appContext!!)

        builder.networkOperator = NetworkUtils.getCarrierName()
        builder.countryId = communicator?.getCountryId() ?: 0

        // Without a stored entry both timings are 0, and further down the edge IP is empty and the
        // connection state is REUSED.
        builder.connectTime = connectionMetrics?.connectTime ?: 0L
        builder.resolveTime = connectionMetrics?.resolveTime ?: 0L
        // For failures the status message is preferred; for a buildErrorResponse result (code
        // 1007, outside 200..299) that is its JSON error body. Only an empty message leads to
        // reading the body, and any Throwable there yields an empty string after logging.
        builder.errorMessage = try {
            if (!response.isSuccessful) {
                if (response.message.isNotEmpty()) {
                    response.message
                } else {
                    try {
                        NetworkUtils.readResponseBody(response)
                    } catch (e: Exception) {
                        response.body.toString()
                    }
                }
            } else {
                ""
            }
        } catch (e: Throwable) {
            communicator?.logAndPrintException(e)
            ""
        }

        builder.edgeIpAddress = connectionMetrics?.ipAddress ?: ""
        builder.requestId = request.headers["X-Request-Id"] ?: ""
        builder.akamaiRequestId = response.header("X-Akamai-Request-ID") ?: ""
        builder.amazonTraceId = response.header("x-amzn-trace-id") ?: ""

        builder.connectionState = connectionMetrics?.connectionState ?: ConnectionState.REUSED

        // Like the network type above, this requires NetworkKitInitializer.appContext to be set; a
        // null context throws here.
        builder.isInternetConnected = NetworkUtils.isNetworkConnected(NetworkKitInitializer.appContext!!)
        builder.pageName = communicator?.pageNameFor(request.url)?: "unknown"

        builder.errorContext = StackTraceUtils.buildStackTraceLog("com.zomato", tag)
        // The interceptor passes null for responses that came back and the exception's simple name
        // for synthetic ones.
        builder.errorType = exceptionName

        // The metric is fully built on the calling thread; only the logging call is deferred to
        // JumboLogger's tracker.
        val metric = builder.build()
        val executor = Runnable {
            JumboLogger.logEvent(metric)
        }

        JumboLogger.tracker.execute(executor)
    }
}
