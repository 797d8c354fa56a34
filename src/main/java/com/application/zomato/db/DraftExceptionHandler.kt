/*
 * Coroutine exception handler that passes uncaught failures to CrashReporter and ignores
 * cancellations.
 */
package com.application.zomato.db

import com.zomato.commons.logging.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DraftExceptionHandler(handler: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancelling a coroutine throws this exception type, so ordinary cancellation never
        // reaches the crash log.
        if (exception !is CancellationException) {
            CrashReporter.logException(exception)
        }
    }
}
