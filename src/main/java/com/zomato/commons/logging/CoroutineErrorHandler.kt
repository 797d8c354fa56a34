/*
 * Coroutine exception handler element that reports uncaught failures to CrashReporter and then
 * forwards them to an optional callback.
 */
package com.zomato.commons.logging

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(private val handler: ((context: CoroutineContext, exception: Throwable) -> Unit)?)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellations are not reported, but they still reach the callback below along with every
        // other exception.
        if (exception !is CancellationException) {
            CrashReporter.logException(exception)
        }
        handler?.invoke(context, exception)
    }
}
