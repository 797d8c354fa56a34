/*
 * Coroutine exception handler that passes every uncaught exception reaching it to
 * CrashReporter.logException and does nothing else; the caller supplies the context key.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import com.zomato.commons.logging.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SearchExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
    }
}
