/*
 * Coroutine exception handler that reports any uncaught exception to CrashReporter and then posts
 * null to the view model's hideProgressLD, using postValue so it can run off the main thread.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PostOrderPaymentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: PostOrderPaymentVMImpl,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        CrashReporter.logException(exception)
        viewModel.hideProgressLD.postValue(null)
    }
}
