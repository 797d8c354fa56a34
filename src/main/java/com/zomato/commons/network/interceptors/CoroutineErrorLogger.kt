/*
 * Acts as the coroutine exception handler for one request's background logging job. It reports
 * each uncaught failure through the registry communicator and sends a tracking event with the
 * stack trace and a curl dump of that request.
 */
package com.zomato.commons.network.interceptors

import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.utils.RequestDumper
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.Request

/**
 * The caller passes CoroutineExceptionHandler.Key, so a context lookup for the handler finds this
 * element.
 */
class CoroutineErrorLogger(
    key: CoroutineExceptionHandler.Key,
    private val request: Request
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation and unknown-host failures are dropped, so neither produces a log nor an
        // event.
        if (exception !is CancellationException && exception !is UnknownHostException) {
            NetworkRegistry.communicator?.logAndPrintException(exception)
            val curlString = RequestDumper(request).dump()

            CustomEventMetric.TrackingEvent().apply {
                tag = CurlLoggerInterceptor.LOG_TAG
                name = "EXCEPTION_COROUTINE"
                url = request.url.toString()
                detail = exception.stackTraceToString()
                curl = curlString
            }.send()
        }
    }
}
