/*
 * Coroutine exception handler, registered in a context under the key it is given, that sends every
 * uncaught coroutine exception to CrashReporter and nothing else.
 */
package com.application.zomato.tabbed.home

import com.zomato.commons.logging.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
    }
}
