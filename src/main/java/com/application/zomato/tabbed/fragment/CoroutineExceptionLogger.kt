/*
 * Coroutine exception handler that sends every exception it handles to CrashReporter.logException,
 * ignoring the context, and registers under whichever key the caller supplies.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        CrashReporter.logException(exception)
}
