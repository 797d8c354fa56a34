/*
 * Acts as a coroutine exception handler that sends uncaught failures to CrashReporter and ignores
 * cancellations.
 */
package com.application.zomato.legendsCalendar.viewmodel

import com.zomato.commons.logging.CrashReporter
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller must pass CoroutineExceptionHandler.Key so coroutines find this element as their
 * handler.
 */
class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // On the JVM, kotlinx's CancellationException aliases this type, so normal coroutine
        // cancellation is never reported.
        if (exception !is CancellationException) {
            CrashReporter.logException(exception)
        }
    }
}
