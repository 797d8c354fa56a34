/*
 * Coroutine exception handler that only reports uncaught exceptions to CrashReporter and posts
 * nothing; HomeRepository uses it for saving stories.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HomeRepositoryLogHandler : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        CrashReporter.logException(exception)
}
