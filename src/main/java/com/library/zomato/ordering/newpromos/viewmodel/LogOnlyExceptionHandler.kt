/*
 * Coroutine exception handler that only logs: exceptions other than cancellations go to
 * CrashReporter, and no model callback runs.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.zomato.commons.logging.CrashReporter
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LogOnlyExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A CancellationException is dropped without logging.
        if (exception !is CancellationException) {
            CrashReporter.logException(exception)
        }
    }
}
