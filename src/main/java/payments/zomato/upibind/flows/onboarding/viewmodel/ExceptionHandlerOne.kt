/*
 * Receives uncaught coroutine exceptions through the context key passed to its constructor. It
 * reports real failures, leaves cancellations unreported, and in both cases shows the no-content
 * overlay of the shared view model.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import com.application.zomato.location.LocationHelpers
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionHandlerOne(key: CoroutineExceptionHandler.Key, private val viewModel: UpiSharedViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Reporting is skipped for cancellation because it signals a deliberate stop, not an
        // error.
        if (exception !is CancellationException) {
            LocationHelpers.reportException(exception, null)
        }
        // The overlay call is not guarded by the type check, so the user sees it after any
        // exception.
        viewModel.showNoContentOverlay()
    }
}
