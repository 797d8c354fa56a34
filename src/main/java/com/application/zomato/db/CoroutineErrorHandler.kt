/*
 * Coroutine exception handler that joins a coroutine context under the key it is given; it passes
 * uncaught failures to CrashReporter and drops cancellations, which end coroutines normally.
 */
package com.application.zomato.db

import com.zomato.commons.logging.CrashReporter
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        if (e !is CancellationException)
            CrashReporter.logException(e)
    }
}
