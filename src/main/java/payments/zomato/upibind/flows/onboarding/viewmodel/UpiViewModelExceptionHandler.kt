/*
 * A coroutine exception handler for the shared view model. It reports errors that are not
 * cancellations, and it shows the no-content overlay after any caught failure.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import com.application.zomato.location.LocationHelpers

/**
 * The key is passed to the superclass, so it should be CoroutineExceptionHandler.Key; otherwise
 * coroutine context lookups will not find this element as the handler.
 */
class UpiViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel:UpiSharedViewModelImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        viewModel.showNoContentOverlay()
    }

}
