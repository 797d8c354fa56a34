/*
 * Logs any uncaught coroutine exception and then forwards it to a caller-supplied lambda. It sorts
 * the exception into an error type and collects its text, stack trace and any cause into a string
 * map. It then reports the throwable through ResourceHelper and finally calls the lambda with the
 * same context and exception.
 */
package com.calvizo.calvizoCommonsKit.network.helpers

import com.google.gson.stream.MalformedJsonException
import com.zomato.crystal.data.ResourceHelper
import java.io.InterruptedIOException
import java.io.ObjectStreamException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.internal.http2.StreamResetException

/**
 * Passing the key to AbstractCoroutineContextElement stores this handler under the
 * CoroutineExceptionHandler key, which is where coroutines look it up.
 */
class ExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val handler: (context: CoroutineContext, exception: Throwable) -> Unit,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    key
) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val eventMap: MutableMap<String, String> = mutableMapOf()

        // Branches are tested in order and the first match wins; an exception matching none, such
        // as an IllegalStateException, gets no error_type entry.
        when (exception) {
            is UnknownHostException,
            is UnknownServiceException,
            is ConnectException,
            is InterruptedIOException,
            is SocketException -> {
                eventMap.put(
                    "error_type",
                    "NETWORK_DISCONNECTED"
                )
            }

            is MalformedJsonException,
            is ObjectStreamException -> {
                eventMap.put(
                    "error_type",
                    "PARSING_ERROR"
                )
            }

            is SocketTimeoutException,
            is StreamResetException -> {
                eventMap.put(
                    "error_type",
                    "TIMEOUT_ERROR"
                )
            }
        }

        val responseCode: Int =
           ExceptionHandlerHelper.DEFAULT_ERROR_CODE

        eventMap.put(
            "exception",
            exception.toString()
        )

        eventMap.put(
            "stack_trace",
            exception.stackTraceToString()
        )

        // Cause entries appear only when a cause is set; otherwise the map holds just exception,
        // stack_trace and possibly error_type.
        val cause = exception.cause
        if (cause !=  null) {

            eventMap.put(
                "cause",
                cause.toString()
            )

            eventMap.put(
                "cause_stack_trace",
                cause.stackTraceToString()
            )
        }

        // Logging happens before the lambda, so the throwable is reported even if the lambda
        // itself throws.
        ResourceHelper.logThrowable(exception)

        handler(context, exception)

    }
}
