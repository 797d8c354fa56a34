/*
 * Serves as a coroutine exception handler that reports uncaught coroutine failures to
 * CrashReporter and does nothing else with them.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Callers pass CoroutineExceptionHandler.Key so the coroutine context finds this element as its
 * exception handler.
 */
class CoroutineErrorLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
    }
}
