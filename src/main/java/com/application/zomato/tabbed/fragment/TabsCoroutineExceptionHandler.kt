/*
 * Sends each coroutine exception it receives to the crash reporter. The key passed in must be
 * CoroutineExceptionHandler's key for coroutines to find it as their handler.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TabsCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
    }
}
