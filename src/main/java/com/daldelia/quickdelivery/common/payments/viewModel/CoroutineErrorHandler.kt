/*
 * Handles coroutine failures for payment view models by always clearing paymentModel and marking
 * the client initialized.
 */
package com.daldelia.quickdelivery.common.payments.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(val model: PaymentsHelperBaseViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A failure while clientInitialized is still false, such as the first token fetch
        // throwing, posts no message, but every later failure posts the generic error.
        if (model.clientInitialized) {
            model.errorMessage.postValue("Something went wrong")
        }
        model.paymentModel.postValue(null)
        model.clientInitialized = true
    }
}
