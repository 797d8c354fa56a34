/*
 * Coroutine exception handler that logs each uncaught exception to the crash reporter and, unless
 * the save helper has already finished, tells the helper's current callback that the save failed.
 */
package com.library.zomato.ordering.preferences.domain

import com.zomato.commons.logging.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class PreferenceExceptionHandler(
    val helper: UserPreferenceSaveHelper
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        CrashReporter.logException(exception)
        // A null callback reference means only the log happens.
        if (!helper.finished.get()) {
            (helper.callbackRef.get())?.onFailed()
        }
    }
}
