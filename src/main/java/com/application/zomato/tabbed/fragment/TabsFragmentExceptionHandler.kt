/*
 * Sends every coroutine exception it handles to the crash reporter. The caller supplies the
 * context key, which must be CoroutineExceptionHandler's key for lookup as a handler.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TabsFragmentExceptionHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
    }
}
