/*
 * Coroutine exception handler tied to one PromoFlowViewModel: it logs uncaught exceptions other
 * than cancellations, then calls the model's handleFailure.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.zomato.commons.logging.CrashReporter
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(private val model: PromoFlowViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            CrashReporter.logException(exception)
        }
        // Runs even for a CancellationException, so cancellation also ends in the model's failure
        // handling.
        model.handleFailure()
    }

}
