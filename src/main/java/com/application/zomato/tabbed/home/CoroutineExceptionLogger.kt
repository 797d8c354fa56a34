/*
 * Sends each exception handed to this coroutine handler to the crash reporter and does nothing
 * more; the key passed in places it in a coroutine context.
 */
package com.application.zomato.tabbed.home

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
    }
}
