/*
 * Coroutine exception handler for the activation code sheet. It reports the uncaught exception to
 * the crash reporter. It then starts a new coroutine in the sheet's scope that runs the sheet's
 * failure handling.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProActivationCodeExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sheet: ProActivationCodeBottomSheet
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.logException(exception)
        // Dispatchers.Main runs the failure handler on the main thread, whichever thread raised
        // the exception.
        sheet.launch(Dispatchers.Main) {
            sheet.handleActivationCodeFailure()
        }
    }
}
