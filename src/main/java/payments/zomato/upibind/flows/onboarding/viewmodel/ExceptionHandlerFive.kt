/*
 * Handles exceptions left uncaught by coroutines that carry this element in their context. It
 * reports each non-cancellation failure, then switches the shared view model to its no-content
 * overlay.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionHandlerFive(key: CoroutineExceptionHandler.Key, private val viewModel: UpiSharedViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is a normal coroutine shutdown, not a failure, so it is not reported.
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        // This sits outside the check, so the overlay follows every exception passed in, whether
        // it was reported or not.
        viewModel.showNoContentOverlay()
    }
}
