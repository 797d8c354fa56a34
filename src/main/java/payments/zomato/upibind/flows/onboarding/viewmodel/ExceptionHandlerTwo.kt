/*
 * Handles uncaught exceptions for coroutines launched with this element in their context. It logs
 * each exception that is not a cancellation, then puts the shared view model into its no-content
 * overlay.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionHandlerTwo(key: CoroutineExceptionHandler.Key, private val viewModel: UpiSharedViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is filtered out because it ends a coroutine deliberately rather than
        // failing it.
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        // This runs after every exception, including a cancellation that was not reported.
        viewModel.showNoContentOverlay()
    }
}
