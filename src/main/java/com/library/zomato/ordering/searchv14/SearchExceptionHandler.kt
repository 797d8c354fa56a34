/*
 * Coroutine exception handler for the search fragment: it reports the exception to CrashReporter,
 * then hides both the loading and error views so neither stays on screen.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.zomato.commons.logging.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SearchExceptionHandler(key: CoroutineExceptionHandler.Key, val target: SearchV14Fragment) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
        target.loadingView?.visibility = View.GONE
        target.errorView?.visibility = View.GONE
    }
}
