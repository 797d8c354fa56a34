/*
 * A coroutine exception handler that logs each failure except cancellation to the crash reporter.
 * It then calls the view model's page failure handling in every case, so cancellations also reach
 * that path.
 */
package com.application.zomato.zplv2.viewmodel

import com.zomato.commons.logging.CrashReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ZPLMatchExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val vm: ZPLMatchVM

) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            CrashReporter.logException(exception)
        }
        vm.handlePageAPIFailure()
    }
}
